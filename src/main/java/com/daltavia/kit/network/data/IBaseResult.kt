package com.daltavia.kit.network.data

/**
 * 返回的基本数据的格式
 */
interface IBaseResult<T> {
    /**
     * 返回接口状态码
     */
    val code: Int

    /**
     * 返回接口描述
     */
    val message: String?

    /**
     * 返回接口内容
     */
    val data: T?
}
