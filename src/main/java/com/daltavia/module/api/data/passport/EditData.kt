/*
 * Holds the profile fields sent when editing a user, each serialized by Gson under its
 * SerializedName key.
 */
package com.daltavia.module.api.data.passport

import com.google.gson.annotations.SerializedName

data class EditData(
    @SerializedName("nikename")
    var nikename: String?,
    @SerializedName("headimg")
    var headimg: String?,
    @SerializedName("address")
    var address: String?,
    @SerializedName("province")
    var province: String?,
    @SerializedName("city")
    var city: String?
)
