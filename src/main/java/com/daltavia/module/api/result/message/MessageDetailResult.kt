/*
 * Holds a response whose data is a single MessageDetailData, or null when the response carries
 * none.
 */
package com.daltavia.module.api.result.message

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.message.MessageDetailData

data class MessageDetailResult(

        override val message: String?,

        override val count: Int,

        override val data: MessageDetailData?,

        override val code: Int

) : FosResult<MessageDetailData>
