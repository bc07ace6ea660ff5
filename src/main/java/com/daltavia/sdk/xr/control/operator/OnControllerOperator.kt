package com.daltavia.sdk.xr.control.operator

import com.daltavia.sdk.xr.control.constants.FosXRKeyEvent
import com.daltavia.sdk.xr.control.deprecated.FosGestureSlideAction

/**
 * The game side's operator: receives the touch and key events the controller views send.
 */
interface OnControllerOperator {
    fun onReceiverTouchEvent(
        actor: Boolean,
        slideEvent: FosGestureSlideAction,
        startX: Float, startY: Float,
        endX: Float, endY: Float
    )

    fun onReceiverKeyEvent(menuEvent: FosXRKeyEvent, customValue: String, json: String)
}
