/*
 * Status envelope whose data payload is a nullable String.
 */
package com.daltavia.signsdk.api.result

data class SendSmsResult(override val code: Int, override val message: String, override val total: Int, override val result: Boolean, override val data: String?) : BaseResult<String?>
