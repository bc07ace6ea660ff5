/*
 * Pairs a classId string with a keyWord string, neither of which may be null.
 */
package com.daltavia.module.api.data.mall

data class NewIdBody(
    val classId: String,
    val keyWord: String
)
