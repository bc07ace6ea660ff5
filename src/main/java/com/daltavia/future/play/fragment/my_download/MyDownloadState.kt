/*
 * Marker type for UI state published by the download screen.
 */
package com.daltavia.future.play.fragment.my_download

import com.daltavia.kit.component.base.flow.UiState

interface MyDownloadState : UiState {
}
