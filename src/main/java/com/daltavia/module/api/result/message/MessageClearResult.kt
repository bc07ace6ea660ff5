/*
 * Holds a response whose data, when present, is a plain string.
 */
package com.daltavia.module.api.result.message

import com.daltavia.kit.network.result.FosResult

data class MessageClearResult(

        override val message: String?,

        override val count: Int,

        override val data: String?,

        override val code: Int

) : FosResult<String>
