/*
 * Turns a constellation semantic into two JSON strings for the listener: the service type with its
 * result list when present, and the answer with the recognised text; dispatch always reports the
 * semantic handled.
 */
package com.wx.actionlib.amuse.constellation

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 * 星座：the service's answer (and its result list, when there is one) goes to the listener.
 */
class ConstellationIntent : CommonIntent() {
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("ConstellationIntent:${result.semantic?.getString("intent")}")
        val resultObj = JSONObject()
        resultObj.put("type", result.service)
        // The result is re-parsed as an org.json JSONArray, so it must serialise to a JSON array
        // or the constructor throws.
        result.getResult()?.let { resultObj.put("result", org.json.JSONArray(it.toString())) }
        val answerObj = JSONObject()
        answerObj.put("answer", result.answer)
        answerObj.put("text", result.text)
        listener.sendSemanticResult(resultObj.toString(), answerObj.toString())
        return true
    }
}
