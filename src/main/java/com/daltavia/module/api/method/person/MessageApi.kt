/*
 * Declares Retrofit calls for user messages under uc paths: an empty POST that clears unread
 * state, and two form POSTs whose fields come entirely from a caller-supplied map. One of those
 * returns a single message's detail and the other returns the list. Each call is marked NeedToken
 * with TokenType.CUSTOM and returns a Flow of ApiResponse.
 */
package com.daltavia.module.api.method.person

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.module.api.result.message.MessageClearResult
import com.daltavia.module.api.result.message.MessageDetailResult
import com.daltavia.module.api.result.message.MessageListResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * queryUserMsgList repeats the endpoint and signature declared in AccountRechargeApi. This
 * interface also shares its simple name with the message-package MessageApi, so imports must name
 * the package.
 */
interface MessageApi {

    //--------------------------------------------------------消息-----------------------------------------------------------------------------

    /**
     * 清空 ClearUserMsgUnread 标记所有用户消息为已读
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("uc/ClearUserMsgUnread")
    fun clearUserMsgUnread(): Flow<ApiResponse<MessageClearResult>>

    /**
     * GetUserMsgDetailInfo 根据Id查看用户消息详情
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/GetUserMsgDetailInfo")
    fun getUserMsgDetailInfo(@FieldMap paraMap: MutableMap<String, String>): Flow<ApiResponse<MessageDetailResult>>


    /**
     * 未读 QueryUserMsgList 查询用户消息列表
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/QueryUserMsgList")
    fun queryUserMsgList(@FieldMap paraMap: Map<String, String>): Flow<ApiResponse<MessageListResult>>
}
