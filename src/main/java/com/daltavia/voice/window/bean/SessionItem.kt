/*
 * Pairs an integer type with a string of content in a mutable data class.
 */
package com.daltavia.voice.window.bean

data class SessionItem(
    var type: Int,
    var content: String
)
