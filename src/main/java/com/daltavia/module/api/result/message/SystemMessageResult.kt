/*
 * Holds a response with a nullable mutable list of SystemMessageEntity, and a total field beyond
 * the members FosResult declares.
 */
package com.daltavia.module.api.result.message

import com.daltavia.kit.network.result.FosResult
import com.daltavia.module.api.data.message.SystemMessageEntity

data class SystemMessageResult(

        override val message: String?,

        override val count: Int,

        override val data: MutableList<SystemMessageEntity>?,

        override val code: Int,

        val total: Int

) : FosResult<MutableList<SystemMessageEntity>>
