/*
 * Fallback handler that accepts every result and forwards its answer and text. dispatch stores the
 * listener and always returns true. initIFlytekQAJsonValue builds one object with answer and text
 * and sends it twice: nested under result beside the service type, and again as the second
 * argument.
 */
package com.wx.actionlib.pocketbottom

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

/**
 * 讯飞闲聊/兜底插件
 */
class IFlytekQAIntent : CommonIntent() {
    var listener : SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        FLog.i("SysCtrliIntent IFlytekQAIntent:$result")
        initIFlytekQAJsonValue(result)
        return true
    }

    private fun initIFlytekQAJsonValue(result: SemanticResult) {
        val targetJsonObject = JSONObject()
        val json = JSONObject("${result.json}")
        targetJsonObject.put("type",result.service)
        val resultJsonObject = JSONObject()
        resultJsonObject.put("answer",result.answer)
        resultJsonObject.put("text",result.text)
        // Unlike the other handlers, result here is an object, not the data.result array.
        targetJsonObject.put("result",resultJsonObject)
        if (listener!=null){
            listener!!.sendSemanticResult(targetJsonObject.toString(),resultJsonObject.toString())
        }
    }
}
