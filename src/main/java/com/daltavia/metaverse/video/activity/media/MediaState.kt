/*
 * Sealed root type for the media screen's UI states.
 */
package com.daltavia.metaverse.video.activity.media

import com.daltavia.kit.component.base.flow.UiState

sealed class MediaState: UiState
