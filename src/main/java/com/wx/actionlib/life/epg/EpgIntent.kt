/*
 * Turns a semantic result into two JSON strings for the listener. dispatch stores the listener in
 * a field and reads the intent name. For any of the three EPG intents it calls initEpgJsonValue,
 * which reads that field, so the field must be set first.
 */
package com.wx.actionlib.life.epg

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class EpgIntent : CommonIntent() {
    var listener:SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent EpgIntent:"+intent)
        when (intent) {
            EpgContent.ACTION_QUERY ->{
                initEpgJsonValue(result)
            }

            EpgContent.ACTION_LOOK_BACK ->{
                initEpgJsonValue(result)
            }

            EpgContent.ACTION_INSTRUCTION ->{
                initEpgJsonValue(result)
            }

        }
        // True is returned even when the intent matches no branch and nothing is sent.
        return true
    }

    private fun initEpgJsonValue(result: SemanticResult) {
        val json = JSONObject()
        json.put("type", result.service)
        val jsonBusiness = JSONObject()
        jsonBusiness.put("answer", result.answer)
        jsonBusiness.put("text",result.text)
        // Answer and text go out twice: nested under "result" here, and as the separate second
        // argument.
        json.put("result", jsonBusiness)
        listener?.sendSemanticResult(json.toString(),jsonBusiness.toString())
    }

}
