/*
 * Callback contract that receives semantic results and failures as strings, plus a ready signal.
 */
package com.daltavia.ar.unity.operator

interface FosXRVoiceOperator {
    fun onSemanticResultSuccess(result: String)
    fun onSemanticResultFail(message: String)
    fun onFosVoiceReady()
}
