/*
 * Handles garbage-classification results. For any RubbishContent action, dispatch reads the intent
 * name, builds a JSON reply from the result's service, answer and text, and passes it to the
 * listener. It stores the listener first because the private builder reads it from the field, and
 * it returns true whether or not the intent matched.
 */
package com.wx.actionlib.tool.rubbish

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 * 垃圾分类语义：命中已知意图时把服务类型、回答和原文转发给监听器
 */
class RubbishIntent : CommonIntent() {

    var listener: SemanticResultListener? = null

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        // A null semantic gives a null intent, which takes the empty else branch and still returns
        // true.
        val intentType = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent RubbishIntent:$intentType")
        when (intentType) {
            RubbishContent.ACTION_KIND_QUERY, RubbishContent.ACTION_WHEN_QUERY, RubbishContent.ACTION_COLOR_QUERY,
            RubbishContent.ACTION_SIGN_QUERY, RubbishContent.ACTION_BELONG_QUERY_DIALOG,
            RubbishContent.ACTION_EXPLAIN_KIND, RubbishContent.ACTION_WHY_QUERY,
            RubbishContent.ACTION_MEMORY_METHOD, RubbishContent.ACTION_EXPLAIN_QUERY,
            RubbishContent.ACTION_KIND_QUERY_BC, RubbishContent.ACTION_EXAMPLE_QUERY,
            RubbishContent.ACTION_CITY_QUERY, RubbishContent.ACTION_NO_FOCUS_QUERY,
            RubbishContent.ACTION_BELONG_QUERY -> {
                return initRubbishJsonValue(result)
            }
            else -> {
            }
        }
        return true
    }

    private fun initRubbishJsonValue(result: SemanticResult):Boolean {
        val customJson = JSONObject()
        // First argument: {"type":service,"result":{"answer":…,"text":…}}; second argument: the
        // inner object alone. org.json's put drops any key whose value is null.
        customJson.put("type", result.service)
        val json = JSONObject()
        json.put("answer", result.answer)
        json.put("text", result.text)
        customJson.put("result", json)
        listener?.sendSemanticResult(customJson.toString(), json.toString())
        return true
    }
}
