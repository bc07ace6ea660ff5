/*
 * Forwards poetry semantic results to a listener as JSON. dispatch stores the listener, matches
 * the intent against PoetryProContent, and each of the six actions calls the same builder that
 * wraps service, answer and text.
 */
package com.wx.actionlib.edu.poetry

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 *诗词语义数据
 */
class PoetryProIntent:CommonIntent() {

    /**
     * Overwritten at the start of each dispatch; the builder reads it afterwards, so the listener
     * must be stored before the builder runs.
     */
    var listener: SemanticResultListener? = null
    override fun dispatch(
        result: SemanticResult,
        listener: SemanticResultListener
    ): Boolean {
        this.listener = listener
        var action = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent PoetryProIntent:$action")
        // All six branches do the same thing; an unmatched or null intent sends nothing while
        // dispatch still returns true.
        when (action) {
            PoetryProContent.ACTION_DEFAULT -> {
                initPoetryProJsonValue(result)
            }
            PoetryProContent.ACTION_RANDOM_SEARCH -> {
                initPoetryProJsonValue(result)
            }
            PoetryProContent.ACTION_EXIT -> {
                initPoetryProJsonValue(result)
            }
            PoetryProContent.ACTION_LAST -> {
                initPoetryProJsonValue(result)
            }
            PoetryProContent.ACTION_NEXT -> {
                initPoetryProJsonValue(result)
            }
            PoetryProContent.ACTION_QUERY -> {
                initPoetryProJsonValue(result)
            }
        }
        return true
    }

    /**
     *发送诗词数据
     */
    private fun initPoetryProJsonValue(result: SemanticResult) {
        // Nests answer and text under "result" beside "type"; the listener gets the full object
        // first and the inner one second.
        val resultObj = JSONObject()
        resultObj.put("type", result.service)
        val answerObj = JSONObject()
        answerObj.put("answer",result.answer)
        answerObj.put("text", result.text)
        resultObj.put("result", answerObj)
        listener?.sendSemanticResult(resultObj.toString(), answerObj.toString())
    }
}
