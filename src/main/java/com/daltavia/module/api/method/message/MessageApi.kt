/*
 * Declares the Retrofit service for the v3 message endpoints plus one follow-user call. Retrofit
 * builds the implementation, and each method maps to one POST relative to the base URL. Each
 * returns a Flow of ApiResponse, so the Retrofit instance needs a call adapter that produces that
 * type. Every method carries NeedToken with TokenType.CUSTOM. Calls with no parameters post an
 * empty body; the list, delete, read and system-list calls post form fields named by their Field
 * annotations; addUserFollow sends its object through the Retrofit converter as the request body.
 */
package com.daltavia.module.api.method.message

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosBooleanResult
import com.daltavia.module.api.data.me.AddUserFollowBody
import com.daltavia.module.api.result.message.FosMessageNullResult
import com.daltavia.module.api.result.message.MessageEntityResult
import com.daltavia.module.api.result.message.MessageUnReadResult
import com.daltavia.module.api.result.message.SystemMessageResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * This interface has the same simple name as com.daltavia.module.api.method.person.MessageApi, so
 * imports must name the package. The message type is an Int when listing but a String when
 * deleting or marking read, so callers convert it themselves. addUserFollow accepts a nullable
 * body type, but Retrofit rejects a null Body argument when the call is made, so callers must pass
 * a body.
 */
interface MessageApi {

    //--------------------------------------------------------消息-----------------------------------------------------------------------------

    /**
     * 重要 GetMyUnReadMsgInfo 获取用户未读消息类型及数量   @params v3/GetMyUnReadMsgInfo
     *# params        : 无
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("v3/GetMyUnReadMsgInfo")
    fun getFutureUnReadMsgNum(): Flow<ApiResponse<MessageUnReadResult>>

    /**
     * 未读 GetMsgList 获取我的消息列表  @params v3/GetMsgList
     *# params        : type     int  消息类型
     *#                 page     int  页数
     *#                 pagesize int  每页数量
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("v3/GetMsgList")
    fun getFutureMsgList(@Field("type") type: Int,
                     @Field("page") page: Int,
                     @Field("pagesize") pagesize: Int):Flow<ApiResponse<MessageEntityResult>>

    /**
     * 清空 ClearSysMsgUnread 清空消息列表  @params v3/ClearSysMsgUnread
     *# params        : 无
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("v3/ClearSysMsgUnread")
    fun clearSysMsgUnread(): Flow<ApiResponse<FosMessageNullResult>>

    /**
     * 删除 DeleteMsg  通过类型删除消息   @params v3/DeleteMsg
     *# params        : type  string  消息Type
     *#                 msgid string  信息id
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("v3/DeleteMsg")
    fun deleteMsg(@Field("type") type: String,
              @Field("msgid") msgid: String): Flow<ApiResponse<FosMessageNullResult>>

    /**
     * ReadMsg 已读消息  @params v3/ReadMsg
     *# params  : type   string  消息类型
     *#           msgid  string  信息id
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("v3/ReadMsg")
    fun readFutureMsg( @Field("type")  type: String,
              @Field("msgid")  msgid: String): Flow<ApiResponse<FosMessageNullResult>>

    // 系统消息列表：GetMySystemMsgInfo
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("v3/GetMySystemMsgInfo")
    fun getMySystemMsgInfo(@Field("page") page: Int,
                           @Field("pagesize") pagesize: Int): Flow<ApiResponse<SystemMessageResult>>

    // 添加关注用户接口
    @NeedToken(type = TokenType.CUSTOM)
    @POST("v3/AddUserFollow")
    fun addUserFollow(@Body addVideoUserFollowBody: AddUserFollowBody?): Flow<ApiResponse<FosBooleanResult>>
}
