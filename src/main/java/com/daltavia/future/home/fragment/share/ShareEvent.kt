/*
 * Events sent to ShareVideoModel: share a video with a user, or load fans of one type.
 */
package com.daltavia.future.home.fragment.share

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.constants.FansType

sealed interface ShareEvent : UiEvent {

    data class ShareVideo(val videoId: String, val userid: String) :
        ShareEvent

    data class GetFans(val type: FansType) : ShareEvent

}
