/*
 * Lists the actions the follow screen sends to its view model: following a user under a fans type,
 * unfollowing by user id, and loading one type's list.
 */
package com.daltavia.future.me.fragment.me.follow

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.constants.FansType

sealed interface FollowEvent : UiEvent {

    /**
     * 关注用户
     */
    data class FollowUser(val userId: String, val type: FansType) : FollowEvent

    /**
     * 取关用户
     */
    data class CancelFollowUser(val userId: String) : FollowEvent

    /**
     * 获取列表
     */
    data class GetFollowList(val type: FansType) : FollowEvent

}
