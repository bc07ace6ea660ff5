/*
 * Holds a content name and image URL from the ContentName and ImgUrl keys.
 */
package com.daltavia.module.api.data.skybox

import com.google.gson.annotations.SerializedName

data class SkyBoxDownData(
    @SerializedName("ContentName")
    val contentName: String,

    @SerializedName("ImgUrl")
    val imgUrl: String,
)
