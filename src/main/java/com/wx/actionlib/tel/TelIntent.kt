/*
 * Handles the phone-call domain of a semantic result. dispatch first closes the listener's window,
 * then reads the "intent" name from the semantic object and picks a handler. Only DIAL does any
 * work: it rebuilds a payload from the raw JSON and sends it, with a spoken answer, through the
 * listener. The other handlers return false.
 */
package com.wx.actionlib.tel

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.FosActionApp
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import com.wx.vrvoiceservice.R
import org.json.JSONObject

/**
 *
 * @Description:     电话
 */
class TelIntent : CommonIntent() {
    /**
     * Returns the handler's flag, which stays false for DIAL. A missing semantic or intent also
     * returns false, after the window has already been closed.
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("AppIntent---->${result.json}")
        listener.closeWindow()
        val intent = result.semantic?.getString("intent")
        intent?.let {
            var isTip = false
            when (it) {
                TelContent.ACTION_INSTRUCTION -> isTip = callInstruction(result)
                TelContent.ACTION_CANCEL -> isTip = callCancel(result)
                TelContent.ACTION_DIAL -> initCallTelePhoneData(result,listener)
                TelContent.ACTION_QUERY -> isTip = callQuery(result)
                TelContent.ACTION_RECTIFY -> isTip = callRectify(result)
            }
            return isTip
        }
        return false
    }

    private fun initCallTelePhoneData(
        result: SemanticResult ,listener: SemanticResultListener) {
        var typeResultJSON = JSONObject()
        // Parsed again from the JSON text, so the payload takes only the keys copied below.
        val jsonObject = JSONObject(result.json.toString())
        var isError = false
        // Only "result" and "error" are read from data. The error's content is ignored, and its
        // presence alone switches the answer.
        if (jsonObject.has("data")) {
            val data = jsonObject.getJSONObject("data")
            if (data.has("result")) {
                // getJSONArray throws JSONException when the value is not an array, and nothing
                // here catches it.
                typeResultJSON.put("result", data.getJSONArray("result"))
            }
            if (data.has("error")) {
                isError = true
            }
        }
        if (jsonObject.has("semantic")) {
            // The same exception arises if "semantic" is not an array at the top level.
            typeResultJSON.put("semantic", jsonObject.getJSONArray("semantic"))
        }
        // The payload comes out as {"result":[...],"semantic":[...],"type":service}, and result or
        // semantic is absent when the input lacks it.
        typeResultJSON.put("type", result.service)
        var typeAnswerJSON = JSONObject()
        // 出错时播报服务返回的答案，否则播报拨号提示
        typeAnswerJSON.put("answer", if (isError) result.answer else FosActionApp.instance.app.resources.getString(R.string.fos_voice_dial_telephone_ok))
        typeAnswerJSON.put("text", result.text)
        listener.sendSemanticResult(typeResultJSON.toString(),typeAnswerJSON.toString())
    }

    private fun callDial(result: SemanticResult): Boolean {
        return false
    }

    private fun callCancel(result: SemanticResult): Boolean {
        return false
    }

    private fun callQuery(result: SemanticResult): Boolean {
        return false
    }

    private fun callRectify(result: SemanticResult): Boolean {
        return false
    }

    private fun callInstruction(result: SemanticResult): Boolean {
        return false
    }
}
