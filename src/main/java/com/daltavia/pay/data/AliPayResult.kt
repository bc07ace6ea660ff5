/*
 * Copies the resultStatus, memo and result entries of a raw map into nullable fields; other keys
 * are ignored and missing ones stay null.
 */
package com.daltavia.pay.data

class AliPayResult(rawResult: Map<String, String>) {
    var resultStatus: String? = null
    var memo: String? = null
    var result: String? = null

    init {
        rawResult.keys.forEach { key ->
            when (key) {
                "resultStatus" -> resultStatus = rawResult[key]
                "memo" -> memo = rawResult[key]
                "result" -> result = rawResult[key]
            }
        }
    }

    /**
     * Each value sits inside braces, so a missing one prints as {null}.
     */
    override fun toString(): String {
        return "resultStatus={$resultStatus};"+
        "memo={$memo};"+
        "result={$result}"
    }
}
