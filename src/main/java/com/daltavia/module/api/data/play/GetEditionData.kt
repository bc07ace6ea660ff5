/*
 * Holds one app edition record parsed from JSON by Gson, with each property bound to its JSON key
 * through SerializedName.
 */
package com.daltavia.module.api.data.play

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection without Kotlin's null checks, so a key missing from the
 * JSON can leave a String field null despite its type.
 */
data class GetEditionData(
    @SerializedName("AppPackage")
    val appPackage: String,
    @SerializedName("AppUrl")
    val appUrl: String,
    @SerializedName("Edition")
    val edition: String,
    @SerializedName("EditionCode")
    val editionCode: Int,
    @SerializedName("GoodsName")
    val goodsName: String,
    @SerializedName("Ico")
    val ico: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("Introduction")
    val introduction: String,
    @SerializedName("Recommend")
    val recommend: String,
    @SerializedName("Upgrade")
    val upgrade: Boolean
)
