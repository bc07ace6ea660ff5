/*
 * Holds code, name, url and createtime_ts as read-only strings; equality compares all four.
 */
package com.daltavia.module.api.data.mall

data class Carousel(
        val code: String,
        val createtime_ts: String,
        val name: String,
        val url: String
)
