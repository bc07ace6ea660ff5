/*
 * Holds one danMu text string as an immutable value holder.
 */
package com.daltavia.futurespace.data

data class DanMuData(val danMu: String)
