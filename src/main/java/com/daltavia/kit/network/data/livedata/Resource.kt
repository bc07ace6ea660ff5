/*
 * Pairs a Status with optional data and a message for the UI. The companion factories build each
 * state, and only error sets a message.
 */
package com.daltavia.kit.network.data.livedata

/**
 * A generic class that holds a value with its loading status.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        /**
         * 空，用作数据初始化
         */
        fun <T> empty(): Resource<T> {
            // Equal to success(null), since both hold SUCCESS with null data and a null message.
            return Resource(Status.SUCCESS, null, null)
        }

        /**
         * 成功
         */
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * 异常
         */
        fun <T> error(msg: String, data: T?): Resource<T> {
            // data may be non-null, so existing content can stay alongside the error message.
            return Resource(Status.ERROR, data, msg)
        }

        /**
         * 正在加载
         */
        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
