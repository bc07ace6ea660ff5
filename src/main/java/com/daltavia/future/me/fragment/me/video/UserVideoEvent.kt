/*
 * Events sent to the view model; GetVideoList takes true for a first load and false for the next
 * page.
 */
package com.daltavia.future.me.fragment.me.video

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface UserVideoEvent : UiEvent {
    data class GetVideoList(val isFirst: Boolean) : UserVideoEvent
}
