/*
 * Generic over T: success receives ApiSuccessResponse<T>, failure a FosCode and nullable T;
 * onLoading has no default.
 */
package com.daltavia.signsdk.caller

import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.framework.ApiSuccessResponse

interface OnFosCallerListener<T> {
    fun onFailure(fosCode: FosCode, data : T?)
    fun onSuccess(response: ApiSuccessResponse<T>)
    fun onLoading(value: Boolean)
}
