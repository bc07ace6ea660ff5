/*
 * Holds a response whose data is a MessageUnReadItem declared non-null, unlike the other message
 * results here.
 */
package com.daltavia.module.api.result.message

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.message.MessageUnReadItem

data class MessageUnReadResult(

        override val message: String?,

        override val count: Int,

        override val data: MessageUnReadItem,

        override val code: Int

) : FosResult<MessageUnReadItem>
