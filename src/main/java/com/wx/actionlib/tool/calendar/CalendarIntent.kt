/*
 * Handles the calendar domain. For the QUERY intent it passes the service's answer and text to the
 * listener unchanged, in the same two-object form the calculator handler uses. dispatch must store
 * the listener first because the helper reads the field.
 */
package com.wx.actionlib.tool.calendar

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 *
 * @Description:     日历
 */
class CalendarIntent : CommonIntent() {
    var listener: SemanticResultListener? = null

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent CalculatorIntent:${intent}")
        intent?.let {
            when (it) {
                CalendarContent.ACTION_QUERY -> initCalendarJsonValue(result)
            }
        }
        // Reports handled even when the intent is absent or not QUERY.
        return true
    }

    /**
     * 日历
     */
    private fun initCalendarJsonValue(result: SemanticResult) {
        var typeResultJSON = JSONObject()
        typeResultJSON.put("type", result.service)
        var typeAnswerJSON = JSONObject()
        typeAnswerJSON.put("answer", result.answer)
        typeAnswerJSON.put("text", result.text)
        // The answer object is sent both nested under result and on its own.
        typeResultJSON.put("result", typeAnswerJSON)
        listener?.let {
            it.sendSemanticResult(typeResultJSON.toString(), typeAnswerJSON.toString())
        }
    }
}
