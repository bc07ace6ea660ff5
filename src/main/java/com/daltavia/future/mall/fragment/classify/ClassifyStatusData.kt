/*
 * A left-pane class row: display name, nullable selected flag and class FId.
 */
package com.daltavia.future.mall.fragment.classify

import com.google.gson.annotations.SerializedName

data class ClassifyStatusData(
	@SerializedName("text") val text: String?,
	@SerializedName("status") var status: Boolean?,
	@SerializedName("FId") val FId: String,

	)
