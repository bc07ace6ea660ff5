/*
 * Delivers a boolean result with its FosCode; onLoading does nothing by default.
 */
package com.daltavia.signsdk.callback

import com.daltavia.signsdk.FosCode

interface OnFosBooleanCallback {
    fun onResult(fosCode: FosCode, data: Boolean)
    fun onLoading(isLoading: Boolean) {}
}
