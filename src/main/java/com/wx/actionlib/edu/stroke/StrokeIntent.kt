/*
 * Sends Chinese character stroke results to a listener as JSON: dispatch stores the listener and
 * matches the QUERY intent, and the builder wraps service, answer and text.
 */
package com.wx.actionlib.edu.stroke

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 * 汉字笔画
 */
class StrokeIntent : CommonIntent() {

    var listener: SemanticResultListener? = null
    override fun dispatch(
        result: SemanticResult,
        listener: SemanticResultListener
    ): Boolean {
        this.listener = listener
        var action = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent CalculatorIntent:$action")
        // Only StrokeContent.ACTION_QUERY is handled; any other or null intent sends nothing,
        // though true is still returned.
        when (action) {
            StrokeContent.ACTION_QUERY -> {//汉字笔画
                initStrokeJsonValue(result)
            }
        }
        return true
    }


    /**
     *汉字笔画
     */
    private fun initStrokeJsonValue(result: SemanticResult) {
        // Outer "type" plus nested "result" object, with the inner object also passed alone as the
        // second argument.
        val resultObj = JSONObject()
        resultObj.put("type", result.service)
        val answerObj = JSONObject()
        answerObj.put("answer",result.answer)
        answerObj.put("text", result.text)
        resultObj.put("result", answerObj)
        listener?.sendSemanticResult(resultObj.toString(), answerObj.toString())
    }
}
