/*
 * Builds the listener payload for hotel search results, in the same shape as the gas station path.
 * dispatch records the listener before calling initHotelSearchJsonValue for QUERY or
 * QUERY_NEAREST. The helper lifts the "data.result" and "semantic" arrays from the reparsed raw
 * JSON into the first string, and puts answer and text into the second. Other intents produce no
 * callback, yet dispatch returns true.
 */
package com.wx.actionlib.life.hotel

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class HotelSearchIntent : CommonIntent() {
    var listener:SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent GasStationIntent:"+intent)
        when (intent) {
            HotelSearchContent.ACTION_QUERY ->{
                initHotelSearchJsonValue(result)
            }
            HotelSearchContent.ACTION_QUERY_NEAREST ->{
                initHotelSearchJsonValue(result)
            }
        }
        return true
    }

    private fun initHotelSearchJsonValue(result: SemanticResult) {
        val json = JSONObject()
        val jsonBusiness = JSONObject()
        val jsonSearch = JSONObject(result.json.toString())
        var answer = result.answer
        if(jsonSearch.has("data")){
            val jsonData = jsonSearch.getJSONObject("data")
            // getJSONArray throws if "result" exists but is not an array, so the later
            // optJSONArray check only covers the case where it is absent.
            if(jsonData.has("result")){
                json.put("result", jsonData.getJSONArray("result"))
            }
            val jsonArray = jsonData.optJSONArray("result")
            if(jsonArray != null && jsonArray.length()>0){
                // Numbered list of the names, one per line, replaces the answer
                val sb = StringBuilder()
                for ((index, data) in (0 until jsonArray.length()).withIndex()) {
                    // With three hotels, the answer becomes three lines numbered 1 to 3, each
                    // ending in "\r\n".
                    sb.append(index + 1).append(" ."+jsonArray.getJSONObject(data).getString("name")+"\r\n")
                }
                answer=sb.toString()
            }

        }
        if(jsonSearch.has("semantic")){
            json.put("semantic", jsonSearch.getJSONArray("semantic"))
        }

        json.put("type", result.service)
        jsonBusiness.put("answer",answer)
        jsonBusiness.put("text",result.text)
        listener?.sendSemanticResult(json.toString(),jsonBusiness.toString())
    }

}
