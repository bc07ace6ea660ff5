/*
 * Holds one recommended-app record parsed from JSON by Gson, with each constructor property bound
 * to a JSON key through SerializedName; time fields stay as raw strings and are not parsed.
 */
package com.daltavia.module.api.data.play

import com.google.gson.annotations.SerializedName

/**
 * Gson matches key names case-sensitively, and the keys here mix conventions: "downcount" and
 * "isSystem" start lowercase while the rest are capitalized, so each SerializedName must match the
 * payload exactly or the field keeps its default. Gson assigns the fields by reflection without
 * Kotlin's null checks, so a missing key leaves a String field null and an Int or Double field
 * zero. As a data class, equals, hashCode and copy cover every property listed.
 */
data class RecommendAppData(
    @SerializedName("Agelimit")
    val agelimit: Int,
    @SerializedName("AngleMark")
    val angleMark: Int,
    @SerializedName("AppPackage")
    val appPackage: String,
    @SerializedName("AppType")
    val appType: Int,
    @SerializedName("AppUrl")
    val appUrl: String,
    @SerializedName("Appsize")
    val appsize: Int,
    @SerializedName("Contents")
    val contents: String,
    @SerializedName("CreateId")
    val createId: String,
    @SerializedName("CreateTime")
    val createTime: String,
    @SerializedName("downcount")
    val downcount: Int,
    @SerializedName("Edition")
    val edition: String,
    @SerializedName("EditionCode")
    val editionCode: Int,
    @SerializedName("EvaluatoAng")
    val evaluatoAng: Double,
    @SerializedName("EvaluatoCount")
    val evaluatoCount: Int,
    @SerializedName("EvaluatoSum")
    val evaluatoSum: Double,
    @SerializedName("GoodsClassId")
    val goodsClassId: String,
    @SerializedName("GoodsName")
    val goodsName: String,
    @SerializedName("Ico")
    val ico: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("Introduction")
    val introduction: String,
    @SerializedName("IsShelf")
    val isShelf: Int,
    @SerializedName("isSystem")
    val isSystem: Int,
    @SerializedName("Newkey")
    val newkey: String,
    @SerializedName("Oldkey")
    val oldkey: String,
    @SerializedName("Recommend")
    val recommend: String,
    @SerializedName("Scene")
    val scene: String,
    @SerializedName("ShelfTime")
    val shelfTime: String,
    @SerializedName("Sort")
    val sort: Int,
    @SerializedName("UpId")
    val upId: String,
    @SerializedName("UpTime")
    val upTime: String
)
