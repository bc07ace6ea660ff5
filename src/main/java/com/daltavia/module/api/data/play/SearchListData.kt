/*
 * Holds one entry of a search result list as parsed from JSON by Gson. Each constructor property
 * is filled from the JSON key named in its SerializedName annotation, not from the Kotlin name.
 * The class has no logic of its own, and its data-class equals, hashCode and copy cover every
 * property.
 */
package com.daltavia.module.api.data.play

import com.google.gson.annotations.SerializedName

/**
 * The keys differ in case, for example Agelimit versus apkName and downcount. Renaming a property
 * is therefore harmless, but editing an annotation string changes which JSON key fills it.
 * Properties typed Any get whatever Gson's generic mapping yields for the value, such as a map,
 * list, string, Double or boolean, so callers must check the runtime type before use.
 */
data class SearchListData(
    @SerializedName("Agelimit")
    val agelimit: Int,
    @SerializedName("AngleMark")
    val angleMark: Int,
    @SerializedName("apkName")
    val apkName: String,
    @SerializedName("AppPackage")
    val appPackage: String,
    @SerializedName("AppType")
    val appType: Int,
    @SerializedName("AppUrl")
    val appUrl: String,
    @SerializedName("Appsize")
    val appsize: Int,
    @SerializedName("BgUrl")
    val bgUrl: String,
    @SerializedName("BgUrls")
    val bgUrls: Any,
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
    @SerializedName("Introduce")
    val introduce: String,
    @SerializedName("Introduction")
    val introduction: String,
    @SerializedName("IsShelf")
    val isShelf: Int,
    @SerializedName("isSystem")
    val isSystem: Int,
    @SerializedName("Newkey")
    val newkey: Any,
    @SerializedName("Oldkey")
    val oldkey: String,
    @SerializedName("Rank")
    val rank: Int,
    @SerializedName("Recommend")
    val recommend: String,
    @SerializedName("Scene")
    val scene: Any,
    @SerializedName("ShelfTime")
    val shelfTime: String,
    @SerializedName("Sort")
    val sort: Int,
    @SerializedName("UpId")
    val upId: String,
    @SerializedName("UpTime")
    val upTime: String,
    @SerializedName("Upgrade")
    val upgrade: Boolean,
)
