package com.daltavia.kit.network.annotations.timeout

/**
 * 在接口方法或抽象类上增加的注解
 */
data class TimeoutSetting(
    val call: CallTimeout? = null,
    val connect: ConnectTimeout? = null,
    val write: WriteTimeout? = null,
    val read: ReadTimeout? = null
)
