/*
 * Holds a text content string with an integer sort value, compared field by field by the generated
 * data-class equality.
 */
package com.daltavia.module.api.data.mall

data class MallHotSearch(
    val content: String,
    val sort: Int
)
