package com.daltavia.module.api.data.mall

import com.google.gson.annotations.SerializedName

/**
 * 商品分类列表数据
 */
data class CommodityClassListData(
    @SerializedName(value = "FId")
    val FId: String,
    @SerializedName(value = "ClassName")
    val ClassName: String?,//商品分类

    @SerializedName(value = "OrderBy")
    val OrderBy: String?,//排序
    @SerializedName(value = "IsShelves")
    val IsShelves: String?,//是否上架
    @SerializedName(value = "IsDelete")
    val IsDelete: String?,
    @SerializedName(value = "Remarks")
    val Remarks: String?,//备注
    @SerializedName(value = "CreateName")
    val CreateName: String?,
    @SerializedName(value = "CreateTime")
    val CreateTime: String?,
    @SerializedName(value = "ImgUrl")
    val ImgUrl: String?
)
