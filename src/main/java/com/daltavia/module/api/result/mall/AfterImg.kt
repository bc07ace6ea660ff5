/*
 * Holds one after-sales image entry: ids, image string, integer type code and creation time.
 */
package com.daltavia.module.api.result.mall

data class AfterImg(
    val id: String,
    val afterId: String,
    val afterImg: String,
    val afterImgType: Int,
    val createTime: String
)
