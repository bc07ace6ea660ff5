/*
 * Holds one comment parsed from JSON whose keys are capitalised, so each SerializedName maps one
 * onto its lowercase Kotlin property.
 */
package com.daltavia.module.api.data.play

import com.google.gson.annotations.SerializedName

/**
 * Fraction is read as Double and Effective as Int; all other values are strings.
 */
data class DetailsCommentData(
        @SerializedName("Contents")
        val contents: String,
        @SerializedName("Effective")
        val effective: Int,
        @SerializedName("Fraction")
        val fraction: Double,
        @SerializedName("GoodsId")
        val goodsId: String,
        @SerializedName("Id")
        val id: String,
        @SerializedName("Nickname")
        val nickname: String,
        @SerializedName("Pid")
        val pid: String,
        @SerializedName("Time")
        val time: String,
        @SerializedName("UserId")
        val userId: String,
        @SerializedName("Userico")
        val userico: String
)
