/*
 * Result of native verifyApp: a pass flag and its message.
 */
package com.daltavia.security.data

data class SecurityResult(
    val isVerify: Boolean,
    val message: String
)
