/*
 * Holds one left-column category row: its label, its selection flag and its class id FId.
 */
package com.daltavia.future.pointsmall.fragment.classify

import com.google.gson.annotations.SerializedName

data class ClassifyStatusData(
    @SerializedName("text")
    val text: String?,
    @SerializedName("status")
    var status: Boolean?,
    @SerializedName("FId")
    val FId: String
)
