/*
 * Defines the home screen's UI events; SwitchPage carries a target FosPageFuture value.
 */
package com.daltavia.metaverse.overseas.home

import com.daltavia.component.constants.FosPageFuture
import com.daltavia.kit.component.base.flow.UiEvent

interface HomeEvent : UiEvent {
    data class SwitchPage(val page: FosPageFuture) : HomeEvent
}
