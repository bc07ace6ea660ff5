/*
 * Media screen UI events; CallMusicList carries a page and page size.
 */
package com.daltavia.metaverse.video.activity.media

import com.daltavia.kit.component.base.flow.UiEvent

sealed class MediaEvent : UiEvent {

    data class CallMusicList(val page: Int, val pageSize: Int) : MediaEvent()
}
