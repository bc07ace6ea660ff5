/*
 * Marker type bounding the states that FosFlowViewModel publishes on state.
 */
package com.daltavia.kit.component.base.flow

interface UiState {
}
