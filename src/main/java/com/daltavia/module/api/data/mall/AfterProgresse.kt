package com.daltavia.module.api.data.mall

/**
 * @description:  售后详情
 */
data class AfterProgresse(
    val afterNo: String,
    val progress: List<Progres>
)
