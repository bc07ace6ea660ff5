/*
 * Callback contract for voice playback, semantic result delivery with optional JSON text, and
 * window closing.
 */
package com.welvonia.common.inter

interface SemanticResultListener {
    fun voicePlayItem(voiceMessage: String)
    fun sendSemanticResult(result: String, jsonValue: String="")
    fun closeWindow()
}
