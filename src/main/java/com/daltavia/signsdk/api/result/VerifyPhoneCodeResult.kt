/*
 * Status envelope with an untyped nullable payload, the same shape as NullResult.
 */
package com.daltavia.signsdk.api.result

data class VerifyPhoneCodeResult(override val code: Int, override val message: String, override val total: Int, override val result: Boolean, override val data: Any?) : BaseResult<Any?>
