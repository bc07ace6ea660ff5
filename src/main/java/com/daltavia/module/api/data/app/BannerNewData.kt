/*
 * Holds a banner group parsed by Gson: its id, code and name, an optional video flag, and an
 * optional list of BannerList entries.
 */
package com.daltavia.module.api.data.app

import com.google.gson.annotations.SerializedName

data class BannerNewData(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Code")
    val code: String,
    @SerializedName("BannerList")
    val bannerList: List<BannerList>?,
    @SerializedName("Name")
    val name: String,
    @SerializedName("IsVideo")
    val isVideo: Boolean?,
)
