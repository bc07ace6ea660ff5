/*
 * Builds the reply for petrol-price queries. dispatch stores the listener, reads the semantic
 * intent and, for either constant, calls initPetrolPriceJsonValue. The builder puts result.answer
 * and result.text in one object, nests it under "result" beside result.service as "type", and
 * sends both serializations.
 */
package com.wx.actionlib.life.petrol

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class PetrolPriceIntent : CommonIntent() {

    var listener: SemanticResultListener? = null

    /**
     * 分发最终处理结果
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent PetrolPriceIntent:$intent")
        when (intent) {
            PetrolPriceContent.ACTION_QUERY, PetrolPriceContent.ACTION_WAVE_QUERY -> {
                initPetrolPriceJsonValue(result)
            }
        }
        // True is returned even for an unmatched intent, when nothing is sent.
        return true
    }

    private fun initPetrolPriceJsonValue(result: SemanticResult) {
        val petrolRootObj = JSONObject()
        petrolRootObj.put("type", result.service)
        val resultObject = JSONObject()
        resultObject.apply {
            put("answer", result.answer)
            put("text", result.text)
        }
        petrolRootObj.put("result", resultObject)
        listener?.sendSemanticResult(petrolRootObj.toString(), resultObject.toString())
    }

}
