/*
 * Forwards a message intent to the listener as a pair of JSON strings. Only SEND is handled: VIEW,
 * SYNTH and SENDCONTACTS reach no branch, so no callback happens, although dispatch returns true.
 */
package com.wx.actionlib.life.message

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class MessageIntent : CommonIntent() {
    var listener:SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent MessageIntent:"+intent)
        when (intent) {
            MessageContent.ACTION_SEND ->{
                initMessageJsonValue(result)
            }

        }
        return true
    }

    private fun initMessageJsonValue(result: SemanticResult) {
        val json = JSONObject()
        // Only the "semantic" array is taken from the raw JSON. Unlike the search paths, there is
        // no data list, and the answer stays as the service gave it.
        val jsonSearch = JSONObject(result.json.toString())
        if(jsonSearch.has("semantic")){
            json.put("semantic", jsonSearch.getJSONArray("semantic"))
        }

        json.put("type", result.service)
        val jsonBusiness = JSONObject()
        jsonBusiness.put("answer", result.answer)
        jsonBusiness.put("text",result.text)
        listener?.sendSemanticResult(json.toString(),jsonBusiness.toString())
    }

}
