/*
 * Bundles the four timeout annotations; any not given stays null.
 */
package com.daltavia.signsdk.framework.annotations.timeout

data class TimeoutSetting(
    val call: CallTimeout? = null,
    val connect: ConnectTimeout? = null,
    val write: WriteTimeout? = null,
    val read: ReadTimeout? = null
)
