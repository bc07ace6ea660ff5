package com.daltavia.kit.component.delegate.presentation

import android.view.Display

/**
 * 屏显的状态
 */
enum class PresentationState(
    val displayList: MutableList<Display> = mutableListOf(),
    var displayId: Int = -1
) {
    // default
    NONE,

    // to init
    INIT,

    // to add
    ADD,

    // to remove
    REMOVE,

    // to update
    CHANGE
}
