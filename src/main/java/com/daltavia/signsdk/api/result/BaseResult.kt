/*
 * Common status envelope shared by the API result types below.
 */
package com.daltavia.signsdk.api.result

import com.daltavia.signsdk.framework.data.IBaseResult

interface BaseResult<T> : IBaseResult<T>{
    val code: Int
    val message: String
    val total: Int
    val result: Boolean

    fun isSuccess(): Boolean {
        // Only exactly 200 counts as success; the result flag is not consulted here.
        return code == 200
    }
}
