/*
 * Carries one submitted comment: app id, optional text, star rating.
 */
package com.daltavia.future.play.activity.evaluation

import com.daltavia.kit.component.base.flow.UiEvent

interface EvaluationEvent : UiEvent {
    data class GetAddComment(val appId: String, val msg: String?, val number: Float) : EvaluationEvent
}
