package com.daltavia.signsdk.framework.annotations.token

/**
 * 使用该注解标记Api需要携带token
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class NeedToken(
    val type: TokenType
)
