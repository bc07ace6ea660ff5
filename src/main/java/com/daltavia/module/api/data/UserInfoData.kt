/*
 * User record decoded by Gson, each property read from the JSON key of the same name.
 */
package com.daltavia.module.api.data

import com.google.gson.annotations.SerializedName

/**
 * Every field but need_improve_info is nullable, so absent or null keys decode as null; with no
 * no-argument constructor, Gson allocates the object without running Kotlin's constructor, so a
 * missing need_improve_info stays false.
 */
data class UserInfoData(
    @SerializedName("id")
    val id: String?,

    @SerializedName("device")
    val device: String?,

    @SerializedName("platform")
    val platform: String?,

    @SerializedName("user_name")
    val user_name: String?,

    @SerializedName("user_phone")
    val user_phone: String?,

    @SerializedName("headimg")
    val headimg: String?,

    @SerializedName("nickname")
    val nickname: String?,

    @SerializedName("token")
    val token: String?,

    @SerializedName("wallet_address")
    val wallet_address: String?,

    @SerializedName("app_pwd")
    val app_pwd: String?,

    @SerializedName("meta_id")
    val meta_id: String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("need_improve_info")
    val need_improve_info: Boolean,

    @SerializedName("createtime")
    val createtime: String?,

    @SerializedName("uptime")
    val uptime: String?,

    @SerializedName("grade")
    val grade: Int?,
)
