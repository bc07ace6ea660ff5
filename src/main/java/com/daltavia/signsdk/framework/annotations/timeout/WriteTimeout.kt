package com.daltavia.signsdk.framework.annotations.timeout

import java.util.concurrent.TimeUnit

/**
 * 设置发送请求数据超时时间
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class WriteTimeout(
    val timeUnit: TimeUnit,
    val timeout: Int
)
