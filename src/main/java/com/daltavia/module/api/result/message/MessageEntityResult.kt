/*
 * Holds a response with a nullable mutable list of MessageDetailBean items, and a total field kept
 * apart from count.
 */
package com.daltavia.module.api.result.message

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.message.MessageDetailBean

data class MessageEntityResult(

        override val message: String?,

        override val count: Int,

        override val data: MutableList<MessageDetailBean>?,

        override val code: Int,

        val total: Int

) : FosResult<MutableList<MessageDetailBean>>
