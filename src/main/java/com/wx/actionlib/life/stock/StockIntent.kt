/*
 * Answers stock queries. dispatch reads the semantic intent and hands any of the 28 StockContent
 * intents, with the listener it was given, to initStockData. No listener is stored on the object,
 * so each call works only with its own arguments. initStockData reparses result.json, copies
 * data.result when present, adds result.service as "type", and sends it with an object holding the
 * unchanged answer and text.
 */
package com.wx.actionlib.life.stock

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class StockIntent : CommonIntent() {

    /**
     * 分发最终处理结果
     */
    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {
        // A null semantic yields a null intent, which matches no branch.
        val intent = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent StockIntent:$intent")
        when (intent) {
            StockContent.ACTION_TOTALSHARE_QUERY, StockContent.ACTION_STOCKTYPE_QUERY, StockContent.ACTION_PERATIO_QUERY, StockContent.ACTION_CONTRIBUTION_QUERY,
            StockContent.ACTION_DIFFERENT_QUERY, StockContent.ACTION_MARKETVALUE_QUERY, StockContent.ACTION_STOCK_PREDICT,
            StockContent.ACTION_RISERATE_QUERY, StockContent.ACTION_TURNOVERAMOUNT_QUERY, StockContent.ACTION_INFORMATION_QUERY_STOCK,
            StockContent.ACTION_LISTDATE_QUERY, StockContent.ACTION_CLOSEPRICE_QUERY, StockContent.ACTION_STOCK_RECOMMEND,
            StockContent.ACTION_QUERY, StockContent.ACTION_RISEVALUE_QUERY, StockContent.ACTION_TURNOVERMONEY_QUERY,
            StockContent.ACTION_PARVALUE_QUERY, StockContent.ACTION_DELISTDATE_QUERY, StockContent.ACTION_OPENPRICE_QUREY,
            StockContent.ACTION_HIGHPRICE_QUERY, StockContent.ACTION_CODE_QUERY, StockContent.ACTION_NAME_QUERY,
            StockContent.ACTION_COMPANY_QUERY, StockContent.ACTION_SALEORBUY_QUERY, StockContent.ACTION_TURNOVERRATE_QUERY,
            StockContent.ACTION_LOWPRICE_QUERY, StockContent.ACTION_STATUE_QUERY, StockContent.ACTION_STOCKPROFESSION_QUERY -> {
                initStockData(result, listener)
            }
        }
        // True is returned whether or not a branch ran.
        return true
    }

    private fun initStockData(result: SemanticResult, listener: SemanticResultListener) {
        val stockRootObj= JSONObject()
        val rstJson=org.json.JSONObject(result.json.toString())
        if(rstJson.has("data")){
            // getJSONObject and getJSONArray throw JSONException if "data" is not an object or
            // "result" is not an array.
            val obData=rstJson.getJSONObject("data")
            if(obData.has("result")){
                stockRootObj.put("result",obData.getJSONArray("result"))
            }
        }
        stockRootObj.put("type", result.service)
        val resultObject = JSONObject()
        resultObject.apply {
            // Unlike the parking builder, the answer passes through unchanged rather than being
            // rebuilt from the result entries.
            put("answer", result.answer)
            put("text", result.text)
        }
        listener.sendSemanticResult(stockRootObj.toString(), resultObject.toString())
    }

}
