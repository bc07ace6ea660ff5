/*
 * Turns map query and locate results into two JSON strings for the listener and declines other
 * intents. dispatch reads intent from result.semantic; for QUERY or LOCATE it calls initMapUData.
 * That method copies data.result, semantic and the service type into one object, builds an
 * answer-and-text object, and sends both in one sendSemanticResult call.
 */
package com.wx.actionlib.map

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * 地图模块，查询，位置搜索
 */
class MapUIntent : CommonIntent() {

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("MapUIntent---->${result.json}")
        //获取固定字段 intent
        val type = result.semantic?.getString("intent")
        // A null semantic or any other intent returns false, so nothing is sent.
        when(type){
            MapUContent.ACTION_QUERY,MapUContent.ACTION_LOCATE ->{
                initMapUData(result,listener)
                return true
            }
        }
        return false
    }

    private fun initMapUData(result: SemanticResult, listener: SemanticResultListener) {
        val targetJsonObject = JSONObject()
        val json = JSONObject("${result.json}")
        var answer = result.answer
        if (json.has("data")){
            val dataJson = json.getJSONObject("data")
            if (dataJson.has("result")){
                targetJsonObject.put("result",dataJson.getJSONArray("result"))
                val array:JSONArray = dataJson.getJSONArray("result")
                // A non-empty list replaces the answer with numbered names, e.g. entries A and B
                // give "1 .A\r\n2 .B\r\n"; an empty list keeps result.answer, and every entry
                // needs a name field.
                if (array.length()>0){
                    val bf = StringBuilder()
                    val len = array.length()
                    for (i in 0 until len){
                        bf.append("${i+1} ."+array.getJSONObject(i).getString("name")+"\r\n")
                    }
                    answer = bf.toString()
                }
            }
        }
        if (json.has("semantic")){
            targetJsonObject.put("semantic",json.getJSONArray("semantic"))
        }
        targetJsonObject.put("type",result.service)

        val answerJsonObject = JSONObject()
        answerJsonObject.put("answer",answer)
        answerJsonObject.put("text",result.text)
        listener.sendSemanticResult(targetJsonObject.toString(),answerJsonObject.toString())
    }
}
