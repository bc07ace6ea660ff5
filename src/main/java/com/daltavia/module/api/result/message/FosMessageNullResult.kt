/*
 * Holds a response with untyped, nullable data and a separate boolean result flag.
 */
package com.daltavia.module.api.result.message

import com.daltavia.kit.network.result.FosResult

/**
 * @Description 结果为data的反馈
 */
data class FosMessageNullResult(

        override val message: String?,

        override val code: Int,

        override val data: Any?,

        override val count: Int,

        val result: Boolean

) : FosResult<Any> {
    /**
     * Success depends only on code being 200, so the result flag and data are ignored here.
     */
    override val isSuccess: Boolean
        get() = code == 200
}
