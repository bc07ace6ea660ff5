/*
 * Result envelope carrying an untyped, nullable data payload alongside the shared status fields.
 */
package com.daltavia.signsdk.api.result

data class NullResult(
        override val data: Any?,
        override val code: Int,
        override val message: String,
        override val total: Int,
        override val result: Boolean
) : BaseResult<Any?>
