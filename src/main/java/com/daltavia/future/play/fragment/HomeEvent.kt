/*
 * Defines an empty home-screen event type that only extends UiEvent, adding no members.
 */
package com.daltavia.future.play.fragment

import com.daltavia.kit.component.base.flow.UiEvent

interface HomeEvent : UiEvent {

}
