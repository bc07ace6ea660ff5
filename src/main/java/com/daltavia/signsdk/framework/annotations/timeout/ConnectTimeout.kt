package com.daltavia.signsdk.framework.annotations.timeout

import java.util.concurrent.TimeUnit

/**
 * 设置client连接超时时间
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ConnectTimeout(
    val timeUnit: TimeUnit,
    val timeout: Int
)
