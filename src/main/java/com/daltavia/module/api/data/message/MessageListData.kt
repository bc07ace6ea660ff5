package com.daltavia.module.api.data.message

import com.google.gson.annotations.SerializedName

/**
 * @Description  个性化消息和系统消息 集合
 */
data class MessageListData(
        @SerializedName("msg_type") val msg_type: String,
        @SerializedName("msg") val msg: String,
        @SerializedName("order_id") val order_id: String,//orderno:交易流水号
        @SerializedName("createtime_ts") val createtime_ts: String,
        @SerializedName("is_read") var is_read: Boolean,
)
