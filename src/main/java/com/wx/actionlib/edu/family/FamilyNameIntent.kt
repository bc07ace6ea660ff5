/*
 * Forwards family-name semantic results to a listener as JSON. dispatch keeps the listener in a
 * field and reads the intent. For the listed intents, it has initFamilyNameJsonValue wrap the
 * service, answer and text and send them. It returns true in every case.
 */
package com.wx.actionlib.edu.family

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class FamilyNameIntent : CommonIntent() {

    var listener: SemanticResultListener? = null

    override fun dispatch(
        result: SemanticResult,
        listener: SemanticResultListener,
    ): Boolean {
        // initFamilyNameJsonValue sends through this field, so the field has to be assigned before
        // that method is called.
        this.listener = listener
        val semantic = result.semantic
        // A missing "intent" key makes getString throw. A null semantic gives a null intent.
        val intent: String? = semantic?.getString("intent")
        FLog.i("SysCtrliIntent FamilyNameIntent:$intent")

        // Unlisted or null intents skip the branch and send nothing.
        when (intent) {
            FamilyNameContent.ACTION_ALLINFO_FAMILY_NAMES,
            FamilyNameContent.ACTION_ALL_FAMILY_NAMES,
            FamilyNameContent.ACTION_EXISTENT_FAMILY_NAMES,
            FamilyNameContent.ACTION_IT_ANCESTOR_FAMILY_NAMES,
            FamilyNameContent.ACTION_IT_AREA_FAMILY_NAMES,
            FamilyNameContent.ACTION_IT_FAMOUS_PEOPLE_NAMES,
            FamilyNameContent.IT_HISTORY_FAMILY_NAMES,
            FamilyNameContent.ACTION_IT_ORDER_FAMILY_NAMES,
            FamilyNameContent.ACTION_ORDER_FAMILY_NAME,
            FamilyNameContent.ACTION_TOP_FAMILY_NAMES -> {
                initFamilyNameJsonValue(result)
            }
        }
        return true
    }

    private fun initFamilyNameJsonValue(result: SemanticResult) {
        val resultMsg = JSONObject()
        resultMsg.put("type", result.service)
        val resultInner = JSONObject()
        resultInner.put("answer", result.answer)
        resultInner.put("text", result.text)
        resultMsg.put("result", resultInner)
        // Sends the full envelope and, separately, only its inner answer/text object. Nothing is
        // sent if no listener is stored.
        listener?.sendSemanticResult(resultMsg.toString(), resultInner.toString())
    }
}
