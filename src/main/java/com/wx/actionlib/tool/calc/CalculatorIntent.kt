/*
 * Handles the calculator domain by forwarding the service's own answer and recognised text to the
 * listener for each of the five known intents. dispatch stores the listener in a field before
 * calling the helper, which reads it from there.
 */
package com.wx.actionlib.tool.calc

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 *
 * @Description:     计算器
 */
class CalculatorIntent : CommonIntent() {
    /**
     * Set by each dispatch call; the helper sends nothing while it is null.
     */
    var listener: SemanticResultListener? = null

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent CalculatorIntent:${intent}")
        intent?.let {
            when (it) {
                CalculatorContent.ACTION_CALC_MEANINGLESS,

                CalculatorContent.ACTION_CALC_NON_EXISTENT,

                CalculatorContent.ACTION_CALC_ANSWER,

                CalculatorContent.ACTION_CALC_OPEN,

                CalculatorContent.ACTION_CALC_NON_SUPPORT -> initCalculatorJsonValue(result)
            }
        }
        // Returns true even when the intent is missing or unknown and nothing was sent.
        return true
    }

    /**
     * 发送计算器语义结果
     *
     * @param result
     */
    private fun initCalculatorJsonValue(result: SemanticResult) {
        var typeResultJSON = JSONObject()
        typeResultJSON.put("type", result.service)
        var typeAnswerJSON = JSONObject()
        typeAnswerJSON.put("answer", result.answer)
        typeAnswerJSON.put("text", result.text)
        // The answer object is nested under result and also sent on its own, giving
        // {"type":s,"result":{"answer":a,"text":t}} plus {"answer":a,"text":t}.
        typeResultJSON.put("result", typeAnswerJSON)
        listener?.let {
            it.sendSemanticResult(typeResultJSON.toString(), typeAnswerJSON.toString())
        }
    }
}
