/*
 * Request body pairing a model name with the ordered list of chat messages.
 */
package com.welvonia.common.bean

data class GPTBody(
    val model: String,
    val messages: List<MessageData>
)
