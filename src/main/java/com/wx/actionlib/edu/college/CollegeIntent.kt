/*
 * Routes a semantic result whose intent is QUERY to a listener as JSON. dispatch saves the
 * listener, reads the intent from the semantic object and, on a match, builds and sends the
 * message. It returns true for every intent.
 */
package com.wx.actionlib.edu.college

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class CollegeIntent : CommonIntent() {

    var listener: SemanticResultListener? = null

    override fun dispatch(result: SemanticResult, listener: SemanticResultListener): Boolean {

        this.listener = listener

        val parserJson  = result.semantic
        // getString throws if the semantic JSON has no "intent" key. A null semantic gives a null
        // intent, which matches no branch and sends nothing.
        val intent : String? = parserJson?.getString("intent")
        FLog.i("SysCtrliIntent CollegeIntent:$intent")

        when (intent) {
            CollegeContent.ACTION_QUERY -> {
                initCollegeJsonValue(result)
            }

            else -> {

            }
        }

        return true

    }

    private fun initCollegeJsonValue(result: SemanticResult) {
        val resultMsg: JSONObject = JSONObject()
        resultMsg.put("type", result.service)
        val resultInner = JSONObject()
        resultInner.put("answer", result.answer)
        resultInner.put("text", result.text)
        resultMsg.put("result", resultInner)
        listener?.sendSemanticResult(resultMsg.toString(), resultInner.toString())

    }

}
