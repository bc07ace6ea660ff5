/*
 * Marker type for one-off effects sent through FosFlowViewModel's effect channel.
 */
package com.daltavia.kit.component.base.flow

interface UiEffect {
}
