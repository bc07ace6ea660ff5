package com.daltavia.signsdk.framework.annotations.timeout

import java.util.concurrent.TimeUnit

/**
 * 设置从服务器读数据的超时时间
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ReadTimeout(
    val timeUnit: TimeUnit,
    val timeout: Int
)
