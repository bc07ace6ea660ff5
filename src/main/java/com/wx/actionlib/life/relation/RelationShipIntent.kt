/*
 * Answers relationship questions. dispatch saves the listener in a field, reads the semantic
 * intent and, for either call intent, runs initRelationShipJsonValue. That method wraps
 * result.answer and result.text in an object and nests it under "result" with result.service as
 * "type". It then passes both serializations to the listener.
 */
package com.wx.actionlib.life.relation

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class RelationShipIntent : CommonIntent() {

    var listener: SemanticResultListener? = null

    /**
     * 分发最终处理结果
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent RelationShipIntent:$intent")
        when (intent) {
            RelationShipContent.ACTION_CALL_ELSE, RelationShipContent.ACTION_CALL_ME -> {
                initRelationShipJsonValue(result)
            }
        }
        // Returns true whether or not either constant matched.
        return true
    }

    private fun initRelationShipJsonValue(result: SemanticResult) {
        val relationShipObj = JSONObject()
        relationShipObj.put("type", result.service)
        val resultObject = JSONObject()
        resultObject.apply {
            put("answer", result.answer)
            put("text", result.text)
        }
        relationShipObj.put("result", resultObject)
        // The listener receives the wrapped object first and the bare answer/text object second.
        listener?.sendSemanticResult(relationShipObj.toString(), resultObject.toString())
    }

}
