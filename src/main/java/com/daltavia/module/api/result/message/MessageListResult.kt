/*
 * Holds a response with a nullable mutable list of MessageListData; unlike MessageEntityResult, it
 * declares no total field.
 */
package com.daltavia.module.api.result.message

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.message.MessageListData

data class MessageListResult(

        override val message: String?,

        override val count: Int,

        override val data: MutableList<MessageListData>?,

        override val code: Int

) : FosResult<MutableList<MessageListData>>
