/*
 * Turns a history-date semantic result into JSON for a listener. dispatch reads the intent, and
 * either history action leads to one builder that packs service, answer and text and sends them.
 */
package com.wx.actionlib.edu.history

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 * action
 * ACTION_HISTORY_DATE_QUERY:历史上的今天信息
 * ACTION_HISTORY_YEAR_QUERY:历史上的这天信息
 */
class HistoryTodayIntent : CommonIntent() {
    /**
     * Replaced at the start of each dispatch and read by the builder, so the payload goes to the
     * latest caller's listener.
     */
    var listener: SemanticResultListener? = null
    override fun dispatch(
        result: SemanticResult,
        listener: SemanticResultListener
    ): Boolean {
        this.listener = listener
        var action = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent HistoryTodayIntent:$action")
        // A null semantic object or any other intent matches no branch, so nothing is sent, yet
        // dispatch still returns true.
        when (action) {
            HistoryTodayContent.ACTION_HISTORY_DATE_QUERY -> {
                initHistoryTodayJsonValue(result)
            }
            HistoryTodayContent.ACTION_HISTORY_YEAR_QUERY -> {
                initHistoryTodayJsonValue(result)
            }
        }
        return true
    }

    /**
     *发送历史上这天信息
     */
    private fun initHistoryTodayJsonValue(result: SemanticResult) {
        // Sends the full object and the inner one, e.g.
        // {"type":"s","result":{"answer":"a","text":"t"}} and {"answer":"a","text":"t"}; org.json
        // put drops a key whose value is null.
        val resultObj = JSONObject()
        resultObj.put("type", result.service)
        val answerObj = JSONObject()
        answerObj.put("answer",result.answer)
        answerObj.put("text", result.text)
        resultObj.put("result", answerObj)
        listener?.sendSemanticResult(resultObj.toString(), answerObj.toString())
    }
}
