/*
 * Holds one trending search entry that Gson fills from JSON with capitalized keys, each mapped
 * through its SerializedName annotation.
 */
package com.daltavia.module.api.data.play

import com.google.gson.annotations.SerializedName

/**
 * upTime is typed Any, so Gson keeps whatever JSON value arrives there.
 */
data class TrendingSearchData(
    @SerializedName("CreateTime")
    val createTime: String,
    @SerializedName("HotSearchTitle")
    val hotSearchTitle: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("IsShelf")
    val isShelf: Int,
    @SerializedName("Sort")
    val sort: Int,
    @SerializedName("UpTime")
    val upTime: Any
)
