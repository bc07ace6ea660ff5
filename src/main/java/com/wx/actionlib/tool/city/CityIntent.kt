/*
 * Sends a reply to the listener for any of six city intents, and sends nothing for other intents.
 * dispatch reads "intent" from the semantic object and keeps the listener in a field. It then
 * calls initCityJsonValue, which reads that field. Every matched intent produces the same reply,
 * which is built from the result's service, answer and text.
 */
package com.wx.actionlib.tool.city

import com.alibaba.fastjson.JSONObject
import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

class CityIntent : CommonIntent() {
    var listener: SemanticResultListener? = null
    /**
     * Returns true whether or not the intent matched.
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("SysCtrliIntent ProvinceIntent:dispatch")
        this.listener = listener
        var semantic: JSONObject? = result.semantic
        // If the semantic object is null, intent is null. It then falls to the else branch, and
        // nothing is sent.
        var intent: String? = semantic?.getString("intent")
        FLog.i("SysCtrliIntent ProvinceIntent:" + intent)
        // All six branches make the identical call, so the intent value affects only whether a
        // reply is sent, not what it contains.
        when (intent) {
            CityContent.ACTION_CITY_QUERY_ONE -> {
                initCityJsonValue(result)
            }
            CityContent.ACTION_CITY_QUERY_TWO -> {
                initCityJsonValue(result)
            }
            CityContent.ACTION_CITY_QUERY_THREE -> {
                initCityJsonValue(result)
            }
            CityContent.ACTION_CITY_QUERY_FOUR -> {
                initCityJsonValue(result)
            }
            CityContent.ACTION_CITY_QUERY_FIVE -> {
                initCityJsonValue(result)
            }
            CityContent.ACTION_CITY_QUERY_SIX -> {
                initCityJsonValue(result)
            }
            else -> return true
        }
        return true
    }

    /**
     * For example, service "s", answer "a" and text "t" give the target string
     * {"type":"s","result":{"answer":"a","text":"t"}} and the answer string
     * {"answer":"a","text":"t"}.
     */
    private fun initCityJsonValue(result: SemanticResult) {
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
