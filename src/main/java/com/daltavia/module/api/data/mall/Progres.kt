/*
 * Pairs a name with a boolean state.
 */
package com.daltavia.module.api.data.mall

/**
 * Both fields are read-only and non-null.
 */
data class Progres(
    val Name: String,
    val State: Boolean
)
