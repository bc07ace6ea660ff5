/*
 * Defines key codes with explicit index values. find matches on index, not ordinal, so find(100)
 * returns CUSTOM, while find(11) or any unknown value returns NONE instead of throwing.
 */
package com.daltavia.sdk.xr.control.constants

enum class FosXRKeyEvent(val index: Int) {
    NONE(0),
    BACK(1),
    LEFT(2),
    RIGHT(3),
    UP(4),
    DOWN(5),
    HOME(6),
    ENTER(7),
    CENTER(8),
    MODE(9),
    LOCK(10),
    CUSTOM(100);

    companion object {
        fun find(index: Int): FosXRKeyEvent {
            for (action in FosXRKeyEvent.values()) {
                if (action.index == index) {
                    return action
                }
            }
            return NONE
        }
    }
}
