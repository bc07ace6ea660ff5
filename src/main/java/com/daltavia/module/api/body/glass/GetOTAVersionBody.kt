/*
 * Request body of three strings, each serialized by Gson under its own property name.
 */
package com.daltavia.module.api.body.glass

import com.google.gson.annotations.SerializedName

data class GetOTAVersionBody(
    @SerializedName("modelName")
    val modelName: String,
    @SerializedName("bootVersion")
    val bootVersion: String,
    @SerializedName("softwareVersion")
    val softwareVersion: String
)
