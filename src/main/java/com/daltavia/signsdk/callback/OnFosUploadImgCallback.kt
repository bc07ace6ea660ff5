/*
 * Reports a FosCode with a string result that may be null; onLoading does nothing by default.
 */
package com.daltavia.signsdk.callback

import com.daltavia.signsdk.FosCode

interface OnFosUploadImgCallback {
    fun onResult(fosCode: FosCode, data: String?)
    fun onLoading(isLoading: Boolean) {}
}
