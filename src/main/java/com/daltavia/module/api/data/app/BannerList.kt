/*
 * Maps one banner entry from JSON through Gson, pairing capitalized keys such as "Id" with
 * lowercase properties; url and goodSkuId may be null.
 */
package com.daltavia.module.api.data.app

import com.google.gson.annotations.SerializedName

data class BannerList(
    @SerializedName("Id")
    val id: String,
    @SerializedName("ClassId")
    val classId: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Url")
    val url: String?,
    @SerializedName("GoodSkuId")
    var goodSkuId: String?
)
