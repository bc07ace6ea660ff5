/*
 * Routes famous-quote semantic results to a listener as JSON. dispatch keeps the listener, reads
 * the intent string, and every FamousQuotesContent action leads to initFamilyNameJsonValue, which
 * packs service, answer and text and hands them to the listener.
 */
package com.wx.actionlib.edu.quotes

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class FamousQuotesIntent:CommonIntent() {
    /**
     * Set on each dispatch before the builder reads it; the builder's safe call sends nothing if
     * it were still null.
     */
    var listener: SemanticResultListener? = null
    override fun dispatch(
        result: SemanticResult,
        listener: SemanticResultListener
    ): Boolean {
        this.listener = listener
        var action = result.semantic?.getString("intent")
        FLog.i("SysCtrliIntent FamilyNameIntent:$action")
        // All fifteen FamousQuotesContent constants reach the same builder; a null semantic or an
        // unknown intent falls through and sends nothing.
        when (action) {
            FamousQuotesContent.ACTION_REPEAT -> {//重复
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SEARCH_BY_COUNTRY -> {//国家
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SEARCH_BY_DYNASTY -> {//朝代
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SEARCH_BY_PERSON -> {
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SEARCH_BY_PERSON_AND_REFERENCE -> {
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SEARCH_BY_PERSON_AND_TYPE -> {
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SEARCH_BY_REFERENCE -> {
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SEARCH_BY_TYPE -> {
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SEARCH_DYNASTY_AND_PERSON -> {
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SEARCH_FROM_DYNASTY -> {
                initFamilyNameJsonValue(result)
            }
            // Three FROM intents share this branch, since Kotlin's when merges the constants
            // listed before one arrow.
            FamousQuotesContent.ACTION_SEARCH_FROM_PERSON, FamousQuotesContent.ACTION_SEARCH_FROM_COUNTRY,
            FamousQuotesContent.ACTION_SEARCH_FROM_REFERENCE -> {
                initFamilyNameJsonValue(result)
            }
            FamousQuotesContent.ACTION_SRARCH_BY_RANDOM -> {
                initFamilyNameJsonValue(result)
            }
            // Matches the string "SEARCH_NEXT", whatever the constant is called.
            FamousQuotesContent.IT_HISTORY_FAMILY_NAMES -> {//下一条
                initFamilyNameJsonValue(result)
            }
        }
        // True comes back even when no branch ran, so the caller cannot tell from it whether
        // anything was sent.
        return true
    }

    /**
     *发送名人名言数据
     */
    private fun initFamilyNameJsonValue(result: SemanticResult) {
        // For service "s", answer "a" and text "t", sends
        // {"type":"s","result":{"answer":"a","text":"t"}} then {"answer":"a","text":"t"}; a null
        // field's key is dropped by org.json put.
        val resultObj = JSONObject()
        resultObj.put("type", result.service)
        val answerObj = JSONObject()
        answerObj.put("answer",result.answer)
        answerObj.put("text", result.text)
        resultObj.put("result", answerObj)
        listener?.sendSemanticResult(resultObj.toString(), answerObj.toString())
    }

}
