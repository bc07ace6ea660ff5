/*
 * Turns a dictionary semantic result into a JSON message for a listener. dispatch stores the
 * listener, reads the intent from the semantic object and, if the intent is in its accepted list,
 * calls initDictionaryJsonValue. That method wraps the result's service, answer and text and sends
 * them through the stored listener. The listener field is overwritten on every call.
 */
package com.wx.actionlib.edu.dictionary

import com.daltavia.kit.crash.feature.FLog
import com.welvonia.common.inter.SemanticResultListener
import com.wx.actionlib.common.CommonIntent
import com.wx.actionlib.common.SemanticResult
import org.json.JSONObject

class DictionaryIntent : CommonIntent() {

    var listener: SemanticResultListener? = null

    override fun dispatch(
        result: SemanticResult,
        listener: SemanticResultListener,
    ): Boolean {
        // This field must be set before initDictionaryJsonValue runs, because that method sends
        // through the field rather than through the parameter.
        this.listener = listener
        val semantic = result.semantic
        // A null semantic yields a null intent. A semantic without an "intent" key makes getString
        // throw JSONException.
        val intent: String? = semantic?.getString("intent")
        FLog.i("SysCtrliIntent DictionaryIntent:$intent")

        // There is no else branch, so a null or unlisted intent sends nothing.
        when (intent) {
            DictionaryContent.ACTION_COMPOSE_WORD,
            DictionaryContent.ACTION_SIMPLE_QUERY,
            DictionaryContent.ACTION_DISASSEMBLE_QUERY,
            DictionaryContent.ACTION_ADD_QUERY,
            DictionaryContent.ACTION_MINUS_QUERY,
            DictionaryContent.ACTION_SYNONYM_QUERY,
            DictionaryContent.ACTION_ANTONYM_QUERY,
            DictionaryContent.ACTION_HOMOPHONE_QUERY,
            DictionaryContent.ACTION_DIFFERENCE_QUERY,
            DictionaryContent.ACTION_MEANING_QUERY,
            DictionaryContent.ACTION_SOURCE_QUERY,
            DictionaryContent.ACTION_SIMILAR_QUERY,
            DictionaryContent.ACTION_USE_QUERY,
            DictionaryContent.ACTION_CHAR_QUERY,
            DictionaryContent.ACTION_STRUCTURE_QUERY,
            DictionaryContent.ACTION_RADICALS_QUERY,
            DictionaryContent.ACTION_MEANING_AND_SOURCE,
            DictionaryContent.ACTION_PINYIN_QUERY,
            DictionaryContent.ACTION_STROKE_QUERY,
            DictionaryContent.ACTION_WRITE_QUERY,
            DictionaryContent.ACTION_TRADITIONAL_QUERY,
            DictionaryContent.ACTION_SENTENCE_QUERY,
            DictionaryContent.ACTION_IDIOMS_QUERY,
            DictionaryContent.ACTION_WORDS_QUERY,
            DictionaryContent.ACTION_WORDMEANING_QUERY,
            DictionaryContent.ACTION_PARTOFSPEECH_QUERY,
            DictionaryContent.ACTION_CLASSIFY_QUERY,
            DictionaryContent.ACTION_SIDE_QUERY,
            DictionaryContent.ACTION_ADD_RADICALS,
            DictionaryContent.ACTION_MINUS_RADICALS,
            DictionaryContent.ACTION_CHANGE_RADICALS,
            DictionaryContent.ACTION_ADD_SIDE,
            DictionaryContent.ACTION_MINUS_SIDE,
            DictionaryContent.ACTION_CHANGE_SIDE,
            DictionaryContent.ACTION_ORDER_QUERY,
            DictionaryContent.ACTION_SYNONYM_AND_ANTONYM -> {
                initDictionaryJsonValue(result)
            }
        }
        // True is returned whether or not the intent matched, so callers cannot tell from the
        // result whether a message was sent.
        return true
    }

    /**
     * For service "s", answer "A" and text "B", the first argument is
     * {"type":"s","result":{"answer":"A","text":"B"}} and the second is {"answer":"A","text":"B"}.
     * A null value leaves its key out.
     */
    private fun initDictionaryJsonValue(result: SemanticResult) {
        val resultMsg = JSONObject()
        resultMsg.put("type", result.service)
        val resultInner = JSONObject()
        resultInner.put("answer", result.answer)
        resultInner.put("text", result.text)
        resultMsg.put("result", resultInner)
        listener?.sendSemanticResult(resultMsg.toString(), resultInner.toString())
    }
}
