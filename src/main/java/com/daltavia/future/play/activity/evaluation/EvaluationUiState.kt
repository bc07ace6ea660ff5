/*
 * Carries the server result code of a submitted comment.
 */
package com.daltavia.future.play.activity.evaluation

import com.daltavia.kit.component.base.flow.UiState

interface EvaluationUiState : UiState {
    data class GetAddComment(val code: Int) : EvaluationUiState
}
