/*
 * Request body carrying two optional flags, isRotation and isRecommend.
 */
package com.daltavia.module.api.data.mall

/**
 * Both flags are nullable, so either may be passed as null.
 */
data class RecommedBody(
    val isRotation: Boolean?,
    val isRecommend: Boolean?
)
