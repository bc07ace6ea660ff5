/*
 * Forwards web-search results. On the QUERY intent, dispatch rebuilds the reply from the raw
 * result JSON, keeping the data.result array and the semantic array, adds the service type, and
 * sends it with a separate answer/text object. It returns false on both the matched and the
 * unmatched paths.
 */
package com.wx.actionlib.tool.web

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult

/**
 * 网络搜索语义：从完整结果中取出搜索结果和语义，连同服务类型转发给监听器
 */
class SearchIntent : CommonIntent() {
    var listener: SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intentType = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent SearchIntent:$intentType")
        when (intentType) {
            SearchContent.ACTION_QUERY -> {
                return initWebSearchJsonValue(result)
            }
            else -> {
            }
        }
        return false
    }

    private fun initWebSearchJsonValue( result: SemanticResult): Boolean {
        val customJson = org.json.JSONObject()
        // Example: {"data":{"result":[a]},"semantic":[s]} becomes
        // {"result":[a],"semantic":[s],"type":service}. Absent keys are skipped, but getJSONArray
        // throws if a present value is not an array.
        val fullJson = org.json.JSONObject(result.json.toString())
        if (fullJson.has("data")) {
            val dataJson = fullJson.getJSONObject("data")
            if (dataJson.has("result")) {
                customJson.put("result", dataJson.getJSONArray("result"))
            }
        }
        if (fullJson.has("semantic")) {
            customJson.put("semantic", fullJson.getJSONArray("semantic"))
        }
        customJson.put("type", result.service)
        val json = org.json.JSONObject()
        json.put("answer", result.answer)
        json.put("text", result.text)
        listener?.sendSemanticResult(customJson.toString(), json.toString())
        return false
    }
}
