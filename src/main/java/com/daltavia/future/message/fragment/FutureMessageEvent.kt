package com.daltavia.future.message.fragment

import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.module.api.constants.FansType

/**
 * MessageViewModel handles these in an exhaustive when, so a new event needs a branch there.
 * List types: 0 likes, 1 comments, 2 collections, 3 fans.
 */
sealed interface FutureMessageEvent : UiEvent {

    /** 获取消息列表 */
    data class GetFutureMsgList(val type: Int, val page: Int, val pagesize: Int) : FutureMessageEvent

    /** 首页消息总条数 */
    object GetFutureUnReadMsgNum : FutureMessageEvent

    /** 获取通知信息 */
    data class GetMySystemMsgInfo(val page: Int, val pagesize: Int) : FutureMessageEvent

    /** 关注这个人: id is the user to follow, state the AddFollowType value */
    data class AddUserFollow(
        val isFollow: Boolean,
        val id: String,
        val state: String,
        val type: FansType
    ) : FutureMessageEvent

    /** 改变未读信息 */
    data class InitReadFutureMsg(val type: String, val msgid: String) : FutureMessageEvent

    /** 清除系统未读消息 */
    object InitClearSystemFutureMsg : FutureMessageEvent

    /** 删除消息 */
    data class DeleteMessage(val type: String, val msgid: String) : FutureMessageEvent
}
