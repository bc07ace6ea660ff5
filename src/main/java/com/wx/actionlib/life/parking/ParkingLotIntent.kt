/*
 * Builds the reply for parking-lot queries. dispatch keeps the listener in a field, reads the
 * semantic intent and, for either query intent, calls initParkingLotJsonValue. That builder
 * reparses result.json and puts the data.result and semantic arrays plus result.service into one
 * object. It then sends that object to the listener together with an answer/text object.
 */
package com.wx.actionlib.life.parking

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONArray
import org.json.JSONObject

class ParkingLotIntent : CommonIntent() {

    /**
     * Holds the listener from the latest dispatch. The builder reads it from here, so dispatch
     * assigns it before building.
     */
    var listener: SemanticResultListener? = null

    /**
     * 分发最终处理结果
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        // A null semantic yields a null intent, which matches no branch and sends nothing.
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent ParkingLotIntent:$intent")
        when (intent) {
            ParkingLotContent.ACTION_QUERY, ParkingLotContent.ACTION_QUERY_NEAREST -> {
                initParkingLotJsonValue(result)
            }
        }
        // Returns true even when the intent matched neither constant.
        return true
    }

    private fun initParkingLotJsonValue(result: SemanticResult) {
        val parkingRootObj = JSONObject()
        // Reparses the raw result. A non-object "data", or a "result" that is not an array, makes
        // getJSONObject or getJSONArray throw JSONException.
        val rstJson=org.json.JSONObject(result.json.toString())
        var textValue = result.answer
        if(rstJson.has("data")){
            val obData=rstJson.getJSONObject("data")
            if(obData.has("result")){
                parkingRootObj.put("result",obData.getJSONArray("result"))
            }
            // A missing "result" array is treated as empty.
            val jaData: JSONArray =obData.optJSONArray("result") ?: JSONArray()
            // For entries named A and B, the answer becomes 1 .A\r\n2 .B\r\n, and each entry needs
            // a "name" string or getString throws. With no entries, the service answer stays.
            if(jaData.length()>0){
                // 答案改为按序号排列的停车场名称列表
                val sbInfo=StringBuilder()
                for (index in 0 until jaData.length()) {
                    sbInfo.append("${index + 1} .${jaData.getJSONObject(index).getString("name")}\r\n")
                }
                textValue=sbInfo.toString()
            }
        }
        if (rstJson.has("semantic")) {
            parkingRootObj.put("semantic", rstJson.getJSONArray("semantic"))
        }
        parkingRootObj.put("type", result.service)
        val resultObject = JSONObject()
        resultObject.apply {
            put("answer", textValue)
            put("text", result.text)
        }
        listener?.sendSemanticResult(parkingRootObj.toString(), resultObject.toString())
    }

}
