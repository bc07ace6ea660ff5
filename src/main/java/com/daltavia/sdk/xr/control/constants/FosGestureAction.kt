/*
 * Lists four swipe directions as a plain enum with no extra data.
 */
package com.daltavia.sdk.xr.control.constants

enum class FosGestureAction {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
