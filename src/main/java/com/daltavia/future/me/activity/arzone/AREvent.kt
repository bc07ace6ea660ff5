/*
 * Defines the single UI event that asks the view model to resolve the AR app launch.
 */
package com.daltavia.future.me.activity.arzone

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface AREvent : UiEvent {
    object LauncherApp : AREvent
}
