package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

/**
 * @property reason 举报原因
 * @property sort 排序
 */
data class ReportReasonData(
    @SerializedName("reason") val reason: String,
    @SerializedName("sort") val sort: Int,
)
