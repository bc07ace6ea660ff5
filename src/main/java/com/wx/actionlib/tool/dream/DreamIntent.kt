/*
 * Answers the single query intent by giving the listener two JSON strings built from the semantic
 * result's service, answer and text. dispatch saves the listener in a field before calling
 * initDreamJsonValue, which reads it back. Every call returns true, and unmatched intents send
 * nothing.
 */
package com.wx.actionlib.tool.dream

import com.alibaba.fastjson.JSONObject
import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

class DreamIntent : CommonIntent() {
    var listener: SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        var semantic: JSONObject? = result.semantic
        var intent: String? = semantic?.getString("intent")
        FLog.i("SysCtrliIntent DreamIntent:" + intent)
        when (intent) {
            DreamContent.ACTION_DREAM -> {
                initDreamJsonValue(result)
            }
            else -> return true
        }
        return true
    }

    private fun initDreamJsonValue(result: SemanticResult) {
        var targetJSONObject = org.json.JSONObject()
        targetJSONObject.put("type", result.service)
        var answerJSONObject = org.json.JSONObject()
        answerJSONObject.put("answer", result.answer)
        answerJSONObject.put("text", result.text)
        targetJSONObject.put("result", answerJSONObject)
        // Passing each object to FLog.i serialises it with the same content that is then sent to
        // the listener.
        FLog.i("SysCtrliIntent targetJSONObject:" + targetJSONObject)
        FLog.i("SysCtrliIntent answerJSONObject:" + answerJSONObject)
        // dispatch assigns a non-null listener before reaching this builder, so on that path the
        // check always passes.
        if (listener != null) {
            listener?.sendSemanticResult(
                targetJSONObject.toString(),
                answerJSONObject.toString()
            )
        }
    }
}
