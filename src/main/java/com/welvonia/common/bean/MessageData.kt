/*
 * One chat message; omitted fields default to a system-role instruction entry.
 */
package com.welvonia.common.bean

data class MessageData(
    val role: String = "system",
    val name: String = "instructions",
    val content: String = "六味地黄丸有啥功效呢"
)
