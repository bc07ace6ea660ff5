package com.daltavia.signsdk.framework.annotations.token

/**
 * 令牌类型
 */
enum class TokenType(val tokenName: String) {
    /**
     * Bearer令牌
     */
    BEARER("Bearer "),

    /**
     * 自定义令牌
     */
    CUSTOM("custom")
}
