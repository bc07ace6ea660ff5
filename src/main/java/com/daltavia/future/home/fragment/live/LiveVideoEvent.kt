/*
 * Marker interface for live video screen events; it declares no members.
 */
package com.daltavia.future.home.fragment.live

import com.daltavia.kit.component.base.flow.UiEvent

interface LiveVideoEvent : UiEvent {

}
