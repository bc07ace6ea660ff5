/*
 * Forwards news play and instruction results to the listener as two JSON strings, listing
 * headlines as the answer. dispatch stores the listener, calls initNewsJsonValue only for PLAY or
 * INSTRUCTION, and returns true in every case. initNewsJsonValue copies data.result, semantic and
 * the service type into one object and pairs it with an answer-and-text object.
 */
package com.wx.actionlib.media.news

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * 新闻模块
 */
class NewsIntent : CommonIntent(){
    var listener : SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        // Stored here because initNewsJsonValue reads the field, not a parameter.
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent NewsIntent:$intent")
        if (intent == NewsContent.ACTION_PLAY || intent == NewsContent.ACTION_INSTRUCTION){
            initNewsJsonValue(result)
        }
        return true
    }

    private fun initNewsJsonValue(result: SemanticResult) {
        val targetJsonObject = JSONObject()
        val json = JSONObject("${result.json}")
        var answer = result.answer
        if (json.has("data")){
            val dataJson = json.getJSONObject("data")
            if (dataJson.has("result")){
                targetJsonObject.put("result",dataJson.getJSONArray("result"))
                val array:JSONArray = dataJson.getJSONArray("result")
                // A non-empty list becomes numbered titles, e.g. two headlines X and Y give "1
                // .X\r\n2 .Y\r\n"; each entry needs a title field, and an empty list keeps
                // result.answer.
                if (array.length()>0){
                    val bf = StringBuilder()
                    val len = array.length()
                    for (i in 0 until len){
                        bf.append("${i+1} ."+array.getJSONObject(i).getString("title")+"\r\n")
                    }
                    answer = bf.toString()
                }
            }
        }
        if (json.has("semantic")){
            targetJsonObject.put("semantic",json.getJSONArray("semantic"))
        }
        targetJsonObject.put("type",result.service)
        val resultJsonObject = JSONObject()
        resultJsonObject.put("answer",answer)
        resultJsonObject.put("text",result.text)
        if (listener!=null){
            listener!!.sendSemanticResult(targetJsonObject.toString(),resultJsonObject.toString())
        }
    }
}
