/*
 * Declares the Retrofit service for balance top-up, VIP renewal, balance lookup and balance detail
 * listing. The four payment methods are GETs that put the amount string into the last path
 * segment. Retrofit percent-encodes that value, so a slash in it stays inside the segment.
 * alitimepay and alimypay read the response as FosStringResult, while paytimebank and pay read it
 * as PayResult. Every method carries NeedToken with TokenType.CUSTOM.
 */
package com.daltavia.module.api.method.person

import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.annotations.token.NeedToken
import com.daltavia.kit.network.annotations.token.TokenType
import com.daltavia.kit.network.result.FosStringResult
import com.daltavia.module.api.result.message.MessageListResult
import com.daltavia.module.api.result.recharge.DetailResult
import com.daltavia.module.api.result.recharge.PayResult
import com.daltavia.module.api.result.recharge.UserBalanceInfoResult

import kotlinx.coroutines.flow.Flow

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The FieldMap methods post each map entry as a form field under its own key, so the caller
 * supplies both the field names and their values. queryUserMsgList repeats the same endpoint and
 * signature declared in the person MessageApi, so the two declarations must change together.
 */
interface AccountRechargeApi {

    /**
     *余额充值（支付宝）
     * alitimepay/money
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("alitimepay/{money}")
    fun alitimepay(@Path("money") money: String): Flow<ApiResponse<FosStringResult>>

    /**
     *VIP续费（支付宝）
     * uc/alimypay/money
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("uc/alimypay/{money}")
    fun alimypay(@Path("money") money: String): Flow<ApiResponse<FosStringResult>>

    /**
     *余额充值（微信）
     * paytimebank/money
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("paytimebank/{money}")
    fun paytimebank(@Path("money") money: String):Flow<ApiResponse<PayResult>>

    /**
     * VIP续费（微信）
     * uc/pay/money
     */
    @NeedToken(type = TokenType.CUSTOM)
    @GET("uc/pay/{money}")
    fun pay(@Path("money") money: String): Flow<ApiResponse<PayResult>>

    /**
     *查询充值余额信息
     * uc/GetUserBalanceInfo
     */
    @NeedToken(type = TokenType.CUSTOM)
    @POST("uc/GetUserBalanceInfo")
    fun getUserBalanceInfo(): Flow<ApiResponse<UserBalanceInfoResult>>

    /**
     * 查询金额明细
     * uc/GetUserBalanceListByType
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/GetUserBalanceListByType")
    fun getUserBalanceListByType(@FieldMap paraMap: MutableMap<String, String>): Flow<ApiResponse<DetailResult>>

    /**
     * 查询消息(指定公告)
     */
    @NeedToken(type = TokenType.CUSTOM)
    @FormUrlEncoded
    @POST("uc/QueryUserMsgList")
    fun queryUserMsgList(@FieldMap paraMap: Map<String, String>): Flow<ApiResponse<MessageListResult>>
}
