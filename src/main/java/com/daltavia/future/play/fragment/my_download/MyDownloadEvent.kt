/*
 * Marker type for events sent to the download screen's view model.
 */
package com.daltavia.future.play.fragment.my_download

import com.daltavia.kit.component.base.flow.UiEvent

interface MyDownloadEvent : UiEvent {
}
