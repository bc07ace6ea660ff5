/*
 * Turns a reply that has no structured semantic into a botattrQA JSON message for the listener,
 * and returns false on every path, including after sending.
 */
package com.wx.actionlib.botattrqa

import android.util.Log

import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

import org.json.JSONObject

class BotattrqaIntent: CommonIntent() {

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        Log.i(TAG, "dispatch : result.semantic---->${result.semantic}")
        // Only results whose semantic is null are handled here.
        if (result.semantic!=null) return false
        val resultJson = JSONObject("${result.json}")
        val rc = resultJson.getInt("rc")
        // Any rc other than 0 ends processing without sending anything.
        if (rc != 0) return false
        val targetJson=JSONObject()
        targetJson.put("type", "botattrQA")
        val options = resultJson.getJSONObject("answer").getString("text")

        val text = JSONObject()
        text.put("answer",options)
        text.put("text",result.text)

        targetJson.put("result",text)

        val semanticJson=targetJson.toString()
        val json = text.toString()
        // Example: answer text "Sunny" with query "weather?" sends
        // {"type":"botattrQA","result":{"answer":"Sunny","text":"weather?"}} first and
        // {"answer":"Sunny","text":"weather?"} second.
        listener.sendSemanticResult(semanticJson,json)
        return false
    }



    companion object{
        private const val TAG = "BotattrqaIntent"
    }
}
