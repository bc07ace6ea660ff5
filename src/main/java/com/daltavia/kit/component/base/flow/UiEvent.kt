/*
 * Marker type for events that FosFlowViewModel passes to onHandleEvent.
 */
package com.daltavia.kit.component.base.flow

interface UiEvent {
}
