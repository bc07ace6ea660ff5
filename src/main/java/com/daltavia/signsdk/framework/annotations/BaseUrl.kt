package com.daltavia.signsdk.framework.annotations

/**
 * 自定义baseUrl注解
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class BaseUrl(
    val value: String
)
