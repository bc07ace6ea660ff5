/*
 * Token kinds for NeedToken, each carrying a tokenName string.
 */
package com.daltavia.kit.network.annotations.token

enum class TokenType(val tokenName: String) {
    /**
     * The trailing space is part of tokenName.
     */
    BEARER("Bearer "),
    CUSTOM("custom")
}
