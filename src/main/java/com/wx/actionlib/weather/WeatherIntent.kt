/*
 * Handles weather semantic results. It repacks the raw result JSON into a reduced payload plus a
 * tip object and hands both to the listener.
 */
package com.wx.actionlib.weather

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

class WeatherIntent : CommonIntent() {
    var listener: SemanticResultListener? = null

    /**
     * Stores the listener before branching, because initWeatherJsonValue reads it from the field.
     * Always returns true, even for actions that match nothing.
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener

        val action = result.semantic?.getString("intent")
        Log.i(TAG, "SysCtrliIntent WeatherIntent:$action")
        when (action) {
            WeatherContent.ACTION_QUERY -> initWeatherJsonValue(result)
        }
        return true
    }

    /**
     * Example: the input {data:{result:[...]}, semantic:[...]} yields {result:[...],
     * semantic:[...], type:<service>}. When data or its result is absent, the result key is left
     * out.
     */
    private fun initWeatherJsonValue(result: SemanticResult) {
        val targetJSONObject = JSONObject()
        val jsonResult = JSON.parseObject("${result.json}")
        if (jsonResult.containsKey("data")) {
            val dataJSONObject = jsonResult.getJSONObject("data")
            if (dataJSONObject.containsKey("result")) {
                val resultJSONArray = dataJSONObject.getJSONArray("result")
                targetJSONObject.put("result", resultJSONArray)
            }
        }
        if (jsonResult.containsKey("semantic")) {
            targetJSONObject.put("semantic", jsonResult.getJSONArray("semantic"))
        }
        targetJSONObject.put("type", result.service)
        // The second payload carries the reply answer and the recognized text, kept apart from the
        // data payload.
        val targetJSONObjectTip = JSONObject()
        targetJSONObjectTip["answer"] = result.answer
        targetJSONObjectTip["text"] = result.text
        if (listener != null) {
            listener!!.sendSemanticResult(targetJSONObject.toString(), targetJSONObjectTip.toString())
        }
    }

    companion object {
        private const val TAG = "WeatherIntent"
    }
}
