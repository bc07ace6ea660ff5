/*
 * Holds one recommend banner as Gson parses it from JSON; every field, including the one from the
 * createtime_ts key, stays an unparsed String.
 */
package com.daltavia.module.api.data.play

import com.google.gson.annotations.SerializedName

data class  RecommendBannerData(
    @SerializedName("code")
    val code : String,
    @SerializedName("createtime_ts")
    val createtimeTs: String,
    @SerializedName("name")
    val name : String,
    @SerializedName("url")
    val url : String,
)
