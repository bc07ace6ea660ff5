package com.welvonia.common.bean

/**
 * Status codes sent with a semantic upload (RetrofitUtil.uploadSemanticSuccessResult).
 */
object RequestCode {
    const val IDENTIFICATION_SUCCESS = 0
    const val IDENTIFICATION_FAIL = 1
}
