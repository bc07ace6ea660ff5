/*
 * Accepts province and city results whose intent is one of the eleven ProvinceContent values and
 * sends the listener two JSON strings, the whole payload and its answer part. It logs once on
 * entry and again with the intent value.
 */
package com.wx.actionlib.tool.province

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class ProvinceIntent : CommonIntent() {
    var listener: SemanticResultListener? = null
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        FLog.i("SysCtrliIntent ProvinceIntent:dispatch")
        this.listener = listener
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent ProvinceIntent:$intent")
        // Order of the branches does not matter: every match leads to the same call, so this is a
        // membership test over the ProvinceContent values.
        when (intent) {
            ProvinceContent.ACTION_MOREPROVINCE_MISCELLANEOUS,
            ProvinceContent.ACTION_MORECITY_MISCELLANEOUS,
            ProvinceContent.ACTION_MOREPROVINCE_QUERY,
            ProvinceContent.ACTION_MORECITY_PROVINCE,
            ProvinceContent.ACTION_OTHER_MISCELLANEOUS,
            ProvinceContent.ACTION_PROVINCE_CITY,
            ProvinceContent.ACTION_PROVINCE_QUERY,
            ProvinceContent.ACTION_QUERY,
            ProvinceContent.ACTION_CITY_PROVINCE,
            ProvinceContent.ACTION_PROVINCE_MORECITY,
            ProvinceContent.ACTION_MORECITY_QUERY,
            -> initProvinceJsonValue(
                result,
            )
        }
        return true
    }

    private fun initProvinceJsonValue(result: SemanticResult) {
        val jsonObject = JSONObject()
        jsonObject.put("type", result.service)
        val answerJSONObject = JSONObject()
        answerJSONObject.put("answer", result.answer)
        answerJSONObject.put("text", result.text)
        jsonObject.put("result", answerJSONObject)
        // Inside dispatch the field was just set from a non-null parameter, so the ?. call does
        // not skip sending on that path.
        listener?.sendSemanticResult(jsonObject.toString(), answerJSONObject.toString())
    }
}
