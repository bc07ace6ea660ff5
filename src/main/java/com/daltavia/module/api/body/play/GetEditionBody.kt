/*
 * Request body that Gson serializes with the keys packages and editionCode.
 */
package com.daltavia.module.api.body.play

import com.google.gson.annotations.SerializedName

data class GetEditionBody(
    @SerializedName("packages")
    val packages: String,

    @SerializedName("editionCode")
    val editionCode: Int
)
