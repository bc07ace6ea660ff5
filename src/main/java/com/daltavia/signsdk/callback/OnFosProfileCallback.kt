/*
 * Delivers a FosCode with ProfileData that may be null; onLoading does nothing unless overridden.
 */
package com.daltavia.signsdk.callback

import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData

interface OnFosProfileCallback {
    fun onResult(fosCode: FosCode, data: ProfileData?)
    fun onLoading(isLoading: Boolean) {}
}
