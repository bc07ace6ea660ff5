/*
 * Carries a nullable classId and a required keyWord, which Gson writes under those exact key
 * names.
 */
package com.daltavia.module.api.data.mall

import com.google.gson.annotations.SerializedName

data class CommodityBody(
        @SerializedName("classId") val classId: String?,
        @SerializedName("keyWord") val keyWord: String

)
