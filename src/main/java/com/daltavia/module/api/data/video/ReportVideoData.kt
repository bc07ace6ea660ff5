/*
 * Gson-mapped report record carrying reason, detail and sort strings, plus a mutable status flag
 * that starts false.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class ReportVideoData(
    @SerializedName("reason")
    val reason: String,

    @SerializedName("detail")
    val detail: String,

    @SerializedName("sort")
    val sort: String,

    @SerializedName("status")
    var status: Boolean = false
)
