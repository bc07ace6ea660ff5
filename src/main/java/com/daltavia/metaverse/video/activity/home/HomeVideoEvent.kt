/*
 * Marker event type for the video home view model, declaring no events.
 */
package com.daltavia.metaverse.video.activity.home

import com.daltavia.kit.component.base.flow.UiEvent

interface HomeVideoEvent: UiEvent {
}
