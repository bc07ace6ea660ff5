/*
 * Answers ten date and time intents by passing the listener two JSON strings built from the
 * semantic result. dispatch saves the listener in a field, reads "intent" from the semantic object
 * and compares it against the constants. Each match calls initDatetimeProJsonValue, which builds
 * the strings and reads the listener back from the field. Intents outside the list, and results
 * without a semantic object, send nothing.
 */
package com.wx.actionlib.tool.datetime

import com.alibaba.fastjson.JSONObject
import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

class DatetimeProIntent : CommonIntent() {
    var listener: SemanticResultListener? = null
    /**
     * Always returns true, so a matched intent and an unknown one look the same to the caller.
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        // The listener must be stored before the builder runs, because the builder takes it from
        // this field rather than from a parameter. Each call replaces the listener stored by the
        // previous call.
        this.listener = listener
        var semantic: JSONObject? = result.semantic
        var intent: String? = semantic?.getString("intent")
        FLog.i("SysCtrliIntent DatetimeProIntent:" + intent)
        // All ten branches call the same builder with the same argument, so the reply depends only
        // on the result's fields, not on which intent matched.
        when (intent) {
            DatetimeProContent.ACTION_WHATMONTH -> {
                initDatetimeProJsonValue(result)
            }
            DatetimeProContent.ACTION_WHATDATE -> {
                initDatetimeProJsonValue(result)
            }
            DatetimeProContent.ACTION_WHATTIME -> {
                initDatetimeProJsonValue(result)
            }
            DatetimeProContent.ACTION_WHATWEEK -> {
                initDatetimeProJsonValue(result)
            }
            DatetimeProContent.ACTION_WHATYEAR -> {
                initDatetimeProJsonValue(result)
            }
            DatetimeProContent.ACTION_NORMALORLEAP -> {
                initDatetimeProJsonValue(result)
            }
            DatetimeProContent.ACTION_WHATDATETIME -> {
                initDatetimeProJsonValue(result)
            }
            DatetimeProContent.ACTION_WHATFESTIVAL -> {
                initDatetimeProJsonValue(result)
            }
            DatetimeProContent.ACTION_HOWMANY -> {
                initDatetimeProJsonValue(result)
            }
            DatetimeProContent.ACTION_HOWFAR -> {
                initDatetimeProJsonValue(result)
            }
            else -> return true
        }
        return true
    }

    /**
     * For example, the values service "s", answer "a" and text "t" are sent as
     * {"type":"s","result":{"answer":"a","text":"t"}} and {"answer":"a","text":"t"}. In org.json,
     * put with a null value leaves that key out.
     */
    private fun initDatetimeProJsonValue(result: SemanticResult) {
        var targetJSONObject = org.json.JSONObject()
        targetJSONObject.put("type", result.service)
        var answerJSONObject = org.json.JSONObject()
        answerJSONObject.put("answer", result.answer)
        answerJSONObject.put("text", result.text)
        targetJSONObject.put("result", answerJSONObject)
        var targetString = targetJSONObject.toString()
        var answerString = answerJSONObject.toString()
        if (listener != null) {
            listener?.sendSemanticResult(targetString, answerString)
        }
    }
}
