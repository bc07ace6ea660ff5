/*
 * Passes holiday results whose intent is QUERY, NEXT_QUERY or DAYTYPE_QUERY to the listener as two
 * JSON strings built from the result's service, answer and text.
 */
package com.wx.actionlib.tool.holiday

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class HolidayIntent : CommonIntent() {
    var listener: SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        // Must run before the when: initHolidayJsonValue reads the listener from this field, not
        // from the parameter, and each call replaces the previous one.
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent HolidayIntent:$intent")
        when (intent) {
            HolidayContent.ACTION_QUERY,
            HolidayContent.ACTION_NEXT_QUERY,
            HolidayContent.ACTION_DAYTYPE_QUERY,
            -> initHolidayJsonValue(result)
        }
        // Returned for matched and unmatched intents alike.
        return true
    }

    private fun initHolidayJsonValue(result: SemanticResult) {
        val jsonObject = JSONObject()
        jsonObject.put("type", result.service)
        val answerJSONObject = JSONObject()
        answerJSONObject.put("answer", result.answer)
        answerJSONObject.put("text", result.text)
        jsonObject.put("result", answerJSONObject)
        listener?.sendSemanticResult(jsonObject.toString(), answerJSONObject.toString())
    }
}
