/*
 * Marker state type for the video home screen, declaring no members.
 */
package com.daltavia.metaverse.video.activity.home

import com.daltavia.kit.component.base.flow.UiState

interface HomeVideoState : UiState {


}
