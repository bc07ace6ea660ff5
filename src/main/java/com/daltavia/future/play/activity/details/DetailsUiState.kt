/*
 * Lists the results DetailsViewModel dispatches: details data, a comment list that may be null,
 * and a payload-free marker for a non-empty download-increment response.
 */
package com.daltavia.future.play.activity.details

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.play.DetailsCommentData
import com.daltavia.module.api.data.play.DetailsData

interface DetailsUiState : UiState {
	data class GetGoodById(val data: DetailsData?) : DetailsUiState

	data class GetAll(val mutableList: List<DetailsCommentData>?) : DetailsUiState
	object GetDownAppIncr : DetailsUiState
}
