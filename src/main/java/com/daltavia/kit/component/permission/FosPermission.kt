/*
 * create registers one multiple-permission launcher whose callback reports each result with the
 * requestCode stored last. requestPermission first decides whether a launch is needed at all, so
 * it only works after create.
 */
package com.daltavia.kit.component.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Requests runtime permissions for one Activity and reports the results to its listener.
 * [create] must run in the Activity's onCreate.
 */
class FosPermission {

    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var listener: OnFosPermissionListener? = null
    /**
     * The code of the request last launched, read when the result comes back.
     */
    private var requestCode = 0

    fun create(activity: AppCompatActivity, listener: OnFosPermissionListener) {
        this.listener = listener
        // isAllGrant is false for an empty result map; {CAMERA=true, RECORD_AUDIO=false} also
        // gives false.
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            listener.onFosPermissionSuccess(requestCode, result.isNotEmpty() && result.values.all { it }, result)
        }
    }

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Granted ones are reported at once; permissions denied before go to
     * onFosPermissionShouldRequest instead of being asked again.
     */
    fun requestPermission(activity: AppCompatActivity, permissions: Array<String>, requestCode: Int) {
        // Only permissions not yet granted are asked for.
        val missing = permissions.filterNot { hasPermission(activity, it) }
        if (missing.isEmpty()) {
            // The map then lists every requested permission as true; nothing is reported if create
            // has not run.
            listener?.onFosPermissionSuccess(requestCode, true, permissions.associateWith { true })
            return
        }
        val rationale = missing.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        // If any missing permission needs a rationale, nothing is launched and only those
        // permissions are reported, even when others could be asked.
        if (rationale.isNotEmpty()) {
            listener?.onFosPermissionShouldRequest(requestCode, rationale)
            return
        }
        this.requestCode = requestCode
        launcher?.launch(missing.toTypedArray())
    }
}
