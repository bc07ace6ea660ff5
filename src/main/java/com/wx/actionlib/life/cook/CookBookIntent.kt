/*
 * Relays recipe query and next-step results to the listener as JSON built from the service type
 * and the answer text; no system action is started. dispatch stores the listener before building
 * the JSON, and returns true for every intent value, including unknown or missing ones.
 */
package com.wx.actionlib.life.cook

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

class CookBookIntent : CommonIntent() {
    /**
     * Set by each dispatch before initCookBookJsonValue reads it.
     */
    var listener: SemanticResultListener? = null

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intentValue = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent CalculatorIntent:$intentValue")
        // Any other value, including null, skips the relay but still returns true.
        if (intentValue == CookBookContent.ACTION_QUERY || intentValue == CookBookContent.ACTION_NEXT) {
            initCookBookJsonValue(result)
        }
            return true

    }

    private fun initCookBookJsonValue(result: SemanticResult) {
        val json = org.json.JSONObject()
        json.put("type", result.service)
        val answerJSONObject = org.json.JSONObject()
        answerJSONObject.put("answer", result.answer)
        answerJSONObject.put("text", result.text)
        // The same answer object is nested under "result" and also sent on its own as the second
        // argument.
        json.put("result", answerJSONObject)
        listener?.sendSemanticResult(json.toString(), answerJSONObject.toString())
    }
}
