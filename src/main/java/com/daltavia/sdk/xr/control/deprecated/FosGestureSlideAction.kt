/*
 * Lists the seventeen gestures sent through sendTouchEvent, grouped by finger count.
 */
package com.daltavia.sdk.xr.control.deprecated

enum class FosGestureSlideAction {

    SINGLE_FINGER_MOVE,
    SINGLE_SLIDE_LEFT,
    SINGLE_SLIDE_RIGHT,
    SINGLE_SLIDE_UP,
    SINGLE_SLIDE_DOWN,
    SINGLE_FINGER_DOUBLE_TAP,

    DOUBLE_FINGER_MOVE,
    DOUBLE_FINGER_LEFT_SLIDE,
    DOUBLE_FINGER_RIGHT_SLIDE,
    DOUBLE_FINGER_UP_SLIDE,
    DOUBLE_FINGER_DOWN_SLIDE,
    DOUBLE_FINGER_DOUBLE_TAP,

    THREE_FINGER_MOVE,
    THREE_FINGER_LEFT_SLIDE,
    THREE_FINGER_RIGHT_SLIDE,
    THREE_FINGER_UP_SLIDE,
    THREE_FINGER_DOWN_SLIDE;

    /**
     * Equals ordinal, so inserting or reordering constants shifts every index.
     */
    val index: Int
        get() = ordinal

    companion object {
        /**
         * Out-of-range input gives null: find(17) and find(-1) return null, and find(16) returns
         * THREE_FINGER_DOWN_SLIDE.
         */
        fun find(index: Int): FosGestureSlideAction? {
            if (index < values().size && index >= 0) return values()[index]
            return null
        }
    }
}
