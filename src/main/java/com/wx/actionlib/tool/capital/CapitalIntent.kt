/*
 * Handles the capital and country domain. Any of the four known intents forwards the service's
 * answer and text to the listener, with the answer object nested under result beside the service
 * type. dispatch keeps the listener in a field and the helper reads it, so dispatch must run
 * first.
 */
package com.wx.actionlib.tool.capital

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 *
 * @Description:     首都
 */
class CapitalIntent : CommonIntent() {
    var listener: SemanticResultListener? = null

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent CapitalIntent:${intent}")
        intent?.let {
            when (it) {
                CapitalContent.ACTION_QUERY,

                CapitalContent.ACTION_SEARCH_ABOUT_COUNTRY_TYPE,

                CapitalContent.ACTION_SEARCH_ABOUT_TWO_CITY,

                CapitalContent.ACTION_SEARCH_BY_CAPTIAL -> initCapitalJsonValue(result)

            }
        }
        // Returns true even for a missing or unmatched intent, when nothing is sent.
        return true
    }

    /**
     * 首都
     */
    private fun initCapitalJsonValue(result: SemanticResult) {
        var typeResultJSON = JSONObject()
        typeResultJSON.put("type", result.service)
        var typeAnswerJSON = JSONObject()
        typeAnswerJSON.put("answer", result.answer)
        typeAnswerJSON.put("text", result.text)
        typeResultJSON.put("result", typeAnswerJSON)
        // Skips sending when no dispatch has set the listener.
        listener?.let {
            it.sendSemanticResult(typeResultJSON.toString(), typeAnswerJSON.toString())
        }
    }
}
