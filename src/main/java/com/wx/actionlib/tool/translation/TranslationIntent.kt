/*
 * Forwards translation results. For any of the four TranslationContent actions, dispatch packs the
 * service, answer and text into JSON for the listener, in the same shape RubbishIntent uses. The
 * listener is stored before the builder reads it, and true is returned whether or not the intent
 * matched.
 */
package com.wx.actionlib.tool.translation

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 * 翻译语义：命中已知意图时把服务类型、回答和原文转发给监听器
 */
class TranslationIntent : CommonIntent() {
    var listener: SemanticResultListener? = null

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intentType = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent TranslationIntent:$intentType")
        when (intentType) {
            TranslationContent.ACTION_LAUNCH
            , TranslationContent.ACTION_SWITCH
                , TranslationContent.ACTION_EXIT
            , TranslationContent.ACTION_TRANSLATION -> {
                return initTranslationJsonValue(result)
            }
            else -> {
            }
        }
        return true
    }

    private fun initTranslationJsonValue( result: SemanticResult):Boolean {
        val customJson = JSONObject()
        // Answer and text are nested under "result" in the first string; the second string is that
        // inner object alone.
        customJson.put("type", result.service)
        val json = JSONObject()
        json.put("answer", result.answer)
        json.put("text", result.text)
        customJson.put("result", json)
        listener?.sendSemanticResult(customJson.toString(), json.toString())
        return true
    }
}
