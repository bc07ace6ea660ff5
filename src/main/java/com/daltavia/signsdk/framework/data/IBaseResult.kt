/*
 * Result contract exposing a nullable data payload to callers.
 */
package com.daltavia.signsdk.framework.data

interface IBaseResult<T> {
    /**
     * 数据承载
     */
    val data: T?
}
