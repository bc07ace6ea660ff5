package com.daltavia.signsdk.constants

//短信类型（1000 登录；1001 注册；1002 忘记密码；1003 绑卡）
enum class SmsType(val code: Int) {
    /**
     * Codes are explicit, so reordering constants does not alter them.
     */
    LOGIN(1000),
    REGISTER(1001),

    /** 忘记密码  */
    FORGOT_PWD(1002),

    /** 绑卡  */
    BANKCARD(1003)
}
