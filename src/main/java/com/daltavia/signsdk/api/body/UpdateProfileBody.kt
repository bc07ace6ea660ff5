/*
 * Holds a request body; Gson writes the property headImg as headimg, while nickname and address
 * keep their names.
 */
package com.daltavia.signsdk.api.body

import com.google.gson.annotations.SerializedName

data class UpdateProfileBody(
    @SerializedName("headimg")
    val headImg: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("address")
    val address: String
)
