/*
 * Gson request body; targetUsersId is written under the JSON key targetUsers.
 */
package com.daltavia.module.api.data.me

import com.google.gson.annotations.SerializedName

data class AddUserFollowBody(
    @SerializedName("targetUsers")
    val targetUsersId: String,
    @SerializedName("state")
    val state: String
)
