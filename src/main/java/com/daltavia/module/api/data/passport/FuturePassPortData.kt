/*
 * Holds a user's passport record as read from JSON, with Gson matching each snake_case key to the
 * same-named property through SerializedName.
 */
package com.daltavia.module.api.data.passport

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable val, so a null JSON value can be held and nothing can be changed
 * after parsing.
 */
data class FuturePassPortData(
        @SerializedName("name")
        val name: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("headimg")
        val headimg: String?,
        @SerializedName("meta_id")
        val meta_id: String?,
        @SerializedName("meta_birthday")
        val meta_birthday: String?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("province")
        val province: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("universe_name")
        val universe_name: String?,
        @SerializedName("device")
        val device: String?
)
