/*
 * Specializes the launcher for starting an activity by Intent and getting its ActivityResult back;
 * each result is forwarded to onResult together with the requestCode stored by the latest launcher
 * call.
 */
package com.daltavia.kit.component.launcher

import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Subclasses must still provide onCreateResultType, which builds the Intent to launch, and
 * onResult.
 */
abstract class FosIntentResultLauncher : AbstractResultLauncher<Intent, ActivityResult>() {

    override fun createContract(): ActivityResultContract<Intent, ActivityResult> {
        return ActivityResultContracts.StartActivityForResult()
    }

    override fun createCallback(): ActivityResultCallback<ActivityResult> {
        return ActivityResultCallback<ActivityResult> {
            onResult(it, requestCode)
        }
    }

    abstract fun onResult(result: ActivityResult?, requestCode: Int)
}
