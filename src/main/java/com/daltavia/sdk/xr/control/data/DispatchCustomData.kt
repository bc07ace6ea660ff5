/*
 * Immutable holder of two strings: a custom value and a json string.
 */
package com.daltavia.sdk.xr.control.data

data class DispatchCustomData(
    val customValue: String,
    val json: String
)
