/*
 * Status envelope with a nullable String payload, same shape as SendSmsResult.
 */
package com.daltavia.signsdk.api.result

data class StringResult(override val code: Int, override val message: String, override val total: Int, override val result: Boolean, override val data: String?) : BaseResult<String?>
