/*
 * Parses JSON through Gson into a software version string and its download URL.
 */
package com.daltavia.module.api.data.glass

import com.google.gson.annotations.SerializedName

data class GetOTAVersionData(
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    @SerializedName("softwareVersion")
    val softwareVersion: String
)
