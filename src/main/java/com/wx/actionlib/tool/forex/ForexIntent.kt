/*
 * Forwards a semantic result whose intent is one of the ForexContent values: the service, answer
 * and text are packed into JSON and passed to the listener given to dispatch. Other intents
 * produce nothing, yet dispatch still returns true.
 */
package com.wx.actionlib.tool.forex

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class ForexIntent : CommonIntent() {
    var listener: SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        // A null semantic object yields a null intent, which matches no branch, so nothing is
        // sent.
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent ForexIntent:$intent")
        when (intent) {
            // All eight ForexContent constants appear here; a new constant needs adding here too
            // or its results get no reply.
            ForexContent.ACTION_FOREIGN_EXCHANGE_RATE, ForexContent.ACTION_RATE_BAIKE, ForexContent.ACTION_RATE_QUERY, ForexContent.ACTION_RATE_TWO, ForexContent.ACTION_CURRENCY, ForexContent.ACTION_RATE_COUNTRY, ForexContent.ACTION_RATE_CHANGE, ForexContent.ACTION_CHANGE -> initForexJsonValue(
                result
            )
        }
        return true
    }

    private fun initForexJsonValue(result: SemanticResult) {
        val jsonObject = JSONObject()
        jsonObject.put("type", result.service)
        val answerJSONObject = JSONObject()
        answerJSONObject.put("answer", result.answer)
        answerJSONObject.put("text", result.text)
        jsonObject.put("result", answerJSONObject)
        listener?.sendSemanticResult(jsonObject.toString(), answerJSONObject.toString())
    }
}
