/*
 * Turns a semantic result whose intent equals the query constant into two JSON strings and hands
 * them to the listener passed to dispatch. dispatch stores that listener in a field before it
 * calls initCarNumberJsonValue, and the builder reads the listener from that field. Any other
 * intent sends nothing.
 */
package com.wx.actionlib.tool.car

import com.alibaba.fastjson.JSONObject
import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

class CarNumberIntent : CommonIntent() {
    var listener: SemanticResultListener? = null
    /**
     * Returns true on every path, so the caller cannot tell whether a reply was sent.
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("SysCtrliIntent CarNumberIntent:dispatch")
        this.listener = listener
        var semantic: JSONObject? = result.semantic
        var intent: String? = semantic?.getString("intent")
        FLog.i("SysCtrliIntent CarNumberIntent:" + intent)
        when (intent) {
            CarNumberContent.ACTION_QUERY -> {
                initCarNumberJsonValue(result)
            }
            else -> return true
        }
        return true
    }

    private fun initCarNumberJsonValue(result: SemanticResult) {
        var targetJSONObject = org.json.JSONObject()
        targetJSONObject.put("type", result.service)
        var answerJSONObject = org.json.JSONObject()
        answerJSONObject.put("answer", result.answer)
        answerJSONObject.put("text", result.text)
        targetJSONObject.put("result", answerJSONObject)
        // The first string holds the type and a nested result; the second string is that nested
        // object on its own.
        var targetString = targetJSONObject.toString()
        var answerString = answerJSONObject.toString()
        if (listener != null) {
            listener?.sendSemanticResult(targetString, answerString)
        }
    }
}
