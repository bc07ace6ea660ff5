/*
 * Events the other-user screen sends to its view model; the info-loading one carries the launching
 * intent, which holds the target user id.
 */
package com.daltavia.future.me.activity.other

import android.content.Intent
import com.daltavia.kit.component.base.flow.UiEvent

sealed interface OtherInfoEvent : UiEvent {
    object FollowUser : OtherInfoEvent
    object CancelFollowUser : OtherInfoEvent
    data class CheckUserInfo(val intent: Intent) : OtherInfoEvent
    data class BlockUserAllVideos(val userid: String, val isblock: Boolean) : OtherInfoEvent
}
