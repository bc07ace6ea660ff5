/*
 * Holds one recommendation entry parsed by Gson, with each property bound to its exact mixed-case
 * JSON key.
 */
package com.daltavia.module.api.data.play

import com.google.gson.annotations.SerializedName

/**
 * Both time fields stay raw Strings; only sort and type bind as Int.
 */
data class  RecommendData (
    @SerializedName("CreateTime")
    val createTime : String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("LabelTitle")
    val labelTitle: String,
    @SerializedName("sort")
    val sort :Int,
    @SerializedName("type")
    val type : Int,
    @SerializedName("typeName")
    val typeName :String,
    @SerializedName("UpTime")
    val upTime : String
)
