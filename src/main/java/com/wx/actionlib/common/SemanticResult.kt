/*
 * Turns a fastjson semantic response into typed fields, all parsed once in the constructor. The rc
 * code picks the path: 4 keeps only the text under a placeholder service, 1 keeps the service with
 * an error answer, and any other value reads service, text, semantic, operation, answer and data.
 * When an operation key is present, the semantic slots map is rewritten into a name/value array
 * and the intent is set to the operation. Any throwable during parsing falls back to rc 4 with the
 * placeholder service. getResult then reads the result array from the parsed data.
 */
package com.wx.actionlib.common

import android.util.Log
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

/**
 * 语义结果解析类
 */
data class SemanticResult(var semanticResult: JSONObject) {
    companion object {
        private const val TAG = "SemanticResult"

        const val KEY_SERVICE = "service"
        const val KEY_RC = "rc"

        const val KEY_RESULT = "result"
        const val KEY_PROMPT = "prompt"
        const val KEY_TEXT = "text"
        const val KEY_UUID = "uuid"
        const val KEY_SID = "sid"

        const val KEY_SLOTS = "slots"

        const val KEY_ANSWER = "answer"

        const val KEY_DIALOG_STAT = "dialog_stat"
        const val KEY_HISTORY = "history"
        const val KEY_CONTENT = "content"

        private const val KEY_SEMANTIC = "semantic"

        private const val KEY_INTENT = "intent"

        private const val KEY_OPERATION = "operation"

        private const val KEY_DATA = "data"

        const val KEY_EMOTION = "emotion"
        const val EMOTION_ANGRY = "angry"
        const val EMOTION_NEUTRAL = "neutral"
        const val EMOTION_DEFAULT = "default"
    }

    var json: JSONObject? = null
    var rc: Int = -1

    var sid: String? = null
    var uUID: String? = null
    var service: String? = null
    var text: String = ""

    var operation: String? = null

    var semantic: JSONObject? = null

    var answer: String = ""

    var emotion: String = ""

    var data: JSONObject? = null

    init {
        try {
            Log.d(TAG, "json-->" + semanticResult)
            val json = semanticResult
            this.json = json
            rc = json.getIntValue(KEY_RC)
            // With rc 4 only the text is read, so semantic, operation and data stay null.
            if (rc == 4) {
                service = "fake." + "unknown"
                text = json.getString(KEY_TEXT)
            } else if (rc == 1) {
                service = json.getString(KEY_SERVICE)
                answer = "语义错误"
            } else {
                service = json.getString(KEY_SERVICE)
                text = json.getString(KEY_TEXT)

                if (json.containsKey(KEY_OPERATION)) {
                    val semantic = json.getJSONObject(KEY_SEMANTIC)
                    if (semantic != null) {

                        // 将 slots 对象转换为 name/value 数组
                        val slots = semantic.getJSONObject(KEY_SLOTS)
                        // Example: slots {"city":"x"} becomes [{"name":"city","value":"x"}], with
                        // each value read as a string.
                        val slotsArray = JSONArray()
                        val keys = slots.keys
                        for (key in keys) {
                            val slot = JSONObject()
                            slot["name"] = key
                            slot["value"] = slots.getString(key)
                            slotsArray.add(slot)
                        }
                        semantic[KEY_SLOTS] = slotsArray
                        // Storing the operation as intent puts it in the same key the other branch
                        // reads the intent from.
                        semantic[KEY_INTENT] = json.getString(KEY_OPERATION)

                        this.semantic = semantic;
                    }
                } else {
                    // semantic may be a single object or an array; for an array only its first
                    // element is used.
                    semantic = if (json.get(KEY_SEMANTIC) is JSONObject || json.getJSONArray(KEY_SEMANTIC) == null) json.getJSONObject(
                        KEY_SEMANTIC
                    ) else json.getJSONArray(KEY_SEMANTIC).getJSONObject(0)
                }

                // The top-level operation wins over the semantic intent; with neither present,
                // operation stays null.
                operation =
                    if (json.containsKey(KEY_OPERATION)) this.json?.getString(KEY_OPERATION) else semantic?.getString(
                        KEY_INTENT
                    )

                if (json.containsKey(KEY_ANSWER)) {
                    answer = json.getJSONObject(KEY_ANSWER).getString(KEY_TEXT)
                }

                data = json.getJSONObject(KEY_DATA)
                // On this path data becomes an empty object when absent; on the rc 4 and rc 1
                // paths it stays null.
                if (data == null) {
                    data = JSONObject()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Fields already set before the failure keep their values; only rc and service are
            // reset.
            rc = 4
            service = "fake." + "unknown"
        }
    }

    // 获取 data 中的 result 数组
    fun getResult(): JSONArray? {
        // Returns null when data is null or has no result key.
        return data?.getJSONArray(KEY_RESULT)
    }
}
