/*
 * Turns a lottery semantic result into JSON for the listener when its intent is any LotteryContent
 * value; the intent picks no different reply, it only gates sending.
 */
package com.wx.actionlib.tool.lottery

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class LotteryIntent : CommonIntent() {
    var listener: SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent LotteryIntent:$intent")
        when (intent) {
            LotteryContent.ACTION_OPEN_DATE_QUERY, LotteryContent.ACTION_POOL_MONEY_QUERY, LotteryContent.ACTION_QUERY, LotteryContent.ACTION_RECOMMEND_QUERY, LotteryContent.ACTION_NUMBER_QUERY, LotteryContent.ACTION_TRACK_QUERY, LotteryContent.ACTION_KIND_QUERY, LotteryContent.ACTION_MEANING_QUERY, LotteryContent.ACTION_END_DATE_QUERY, LotteryContent.ACTION_OPEN_KIND_QUERY, LotteryContent.ACTION_OPEN_MONEY_QUERY, LotteryContent.ACTION_PREDICT_QUERY -> initLotteryJsonValue(
                result
            )
        }
        return true
    }

    /**
     * With service S, answer A and text T, the first string holds
     * {"type":"S","result":{"answer":"A","text":"T"}} and the second just
     * {"answer":"A","text":"T"}.
     */
    private fun initLotteryJsonValue(result: SemanticResult) {
        val jsonObject = JSONObject()
        jsonObject.put("type", result.service)
        val answerJSONObject = JSONObject()
        // Under org.json, putting a null value removes the key, so a null answer or text is simply
        // absent from both strings.
        answerJSONObject.put("answer", result.answer)
        answerJSONObject.put("text", result.text)
        jsonObject.put("result", answerJSONObject)
        listener?.sendSemanticResult(jsonObject.toString(), answerJSONObject.toString())
    }
}
