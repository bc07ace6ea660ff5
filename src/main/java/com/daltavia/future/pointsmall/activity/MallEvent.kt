/*
 * Closed set of mall UI events; its one variant holds a mutable string.
 */
package com.daltavia.future.pointsmall.activity

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface MallEvent : UiEvent {

    data class SwitchPage(
        var a : String
    ) : MallEvent
}
