package com.daltavia.kit.network.data

/**
 * 返回的基本数据的格式
 */
interface IBaseResult<T> {
    /**
     * 返回接口状态码
     */
    fun getCode(): Int

    /**
     * 返回接口描述
     */
    fun getMessage(): String?

    /**
     * 返回接口内容
     */
    fun getData(): T?
}
