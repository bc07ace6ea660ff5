package com.daltavia.signsdk.framework.annotations.timeout

import java.util.concurrent.TimeUnit

/**
 * 设置一个请求的超时时间
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class CallTimeout(
    val timeUnit: TimeUnit,
    val timeout: Int
)
