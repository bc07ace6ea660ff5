package com.daltavia.module.api.body.thirdpatry

import com.google.gson.annotations.SerializedName

/**
 * The device's Firebase messaging token, saved for the signed-in user.
 */
data class SaveFirebaseBody(
    @SerializedName("token")
    val token: String
)
