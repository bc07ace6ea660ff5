/*
 * Pairs one UserCollection with the UserVideo list that Gson reads from the same JSON object.
 */
package com.daltavia.module.api.data.video

import com.google.gson.annotations.SerializedName

data class UserCollectionData(
    @SerializedName("collection") val collection: UserCollection,
    @SerializedName("videos") val videos: List<UserVideo>
)
