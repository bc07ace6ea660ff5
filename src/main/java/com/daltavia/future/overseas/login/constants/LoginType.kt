/*
 * Numeric codes for the third-party login providers, one value per constant.
 */
package com.daltavia.future.overseas.login.constants

enum class LoginType(val value: Int) {
    WX(1), QQ(2), GOOGLE(3), FACEBOOK(4), TWITTER(5)
}
