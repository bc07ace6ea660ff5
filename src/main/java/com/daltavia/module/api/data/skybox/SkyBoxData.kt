/*
 * Describes one skybox item, with Gson mapping capitalized JSON keys such as Id and ImgUrl onto
 * these properties.
 */
package com.daltavia.module.api.data.skybox

import com.google.gson.annotations.SerializedName

/**
 * Only orderBy and IsCarousel are nullable; downloadCount is kept as text rather than a number.
 */
data class SkyBoxData(
    @SerializedName("Id")
    val id: String,
    @SerializedName("ContentName")
    val contentName: String,
    @SerializedName("ImgUrl")
    val imgUrl: String,
    @SerializedName("DownloadCount")
    val downloadCount: String,
    @SerializedName("OrderBy")
    val orderBy: Int?,
    @SerializedName("IsDeleted")
    val IsDeleted: Boolean,
    @SerializedName("IsCarousel")
    val IsCarousel: Boolean?
)
