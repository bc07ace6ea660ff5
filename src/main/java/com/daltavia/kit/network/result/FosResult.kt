package com.daltavia.kit.network.result

import com.daltavia.kit.network.data.IBaseResult

/**
 * Common shape of these results. isSuccess is true for FosNullResult when code is 200. Any other
 * result also needs non-null data, so code 200 with null data is false.
 */
interface FosResult<T> :IBaseResult<T>{
    override val code: Int
    val count:Int
    override val message: String?
    override val data: T?
    val isSuccess: Boolean
        get() {
            return if (this is FosNullResult) {
                code == 200
            } else {
                data != null && code == 200
            }
        }


}
