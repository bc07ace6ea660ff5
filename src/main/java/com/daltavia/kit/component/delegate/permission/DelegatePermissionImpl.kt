/*
 * Runs runtime permission requests for one AppCompatActivity through the Activity Result API and
 * fans each outcome out to listeners. delegateInitPermission registers a
 * RequestMultiplePermissions launcher, keeps the activity weakly, and on delegate destroy
 * unregisters the launcher and clears every reference. delegateRequestPermission filters out
 * permissions already granted, stores the request code and launches the rest. The launcher
 * callback sorts the result and hands it to internalListener, which calls the init listener first
 * and then each added listener in the order they were added.
 */
package com.daltavia.kit.component.delegate.permission

import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import java.lang.ref.WeakReference

class DelegatePermissionImpl : IDelegatePermission {

    companion object {
        private const val TAG = "[Delegate]Permission"
    }

    /**
     * 权限申请请求码
     * 由请求者传入的
     */
    private var requestCode = -1

    /**
     * Activity执行请求权限的回调
     */
    private var permissionLaunch: ActivityResultLauncher<Array<String>>? = null


    /**
     * Activity 弱引用
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    /**
     *  Delegate 监听器
     */
    private var delegateListener: IDelegatePermissionListener? = null

    /**
     * 其他模块的监听器
     */
    private val fosPermissionListener = mutableListOf<IDelegatePermissionListener>()


    /**
     * 内部监听器
     */
    private val internalListener = object : IDelegatePermissionListener {
        override fun onFosPermissionSuccess(
            requestCode: Int,
            isAllGrant: Boolean,
            permissions: Map<String, Boolean>
        ) {
            delegateListener?.onFosPermissionSuccess(requestCode, isAllGrant, permissions)
            fosPermissionListener.forEach {
                it.onFosPermissionSuccess(requestCode, isAllGrant, permissions)
            }
        }

        override fun onFosPermissionShouldRequest(requestCode: Int, permissions: List<String>) {
            delegateListener?.onFosPermissionShouldRequest(requestCode, permissions)
            fosPermissionListener.forEach {
                it.onFosPermissionShouldRequest(requestCode, permissions)
            }
        }
    }

    override fun delegateInitPermission(
        activity: AppCompatActivity,
        delegateLifecycle: IDelegateLifecycle,
        listener: IDelegatePermissionListener
    ) {
        activityRef = WeakReference(activity)
        delegateListener = listener
        // AndroidX throws if registerForActivityResult is called once the activity is at least
        // STARTED, so this init has to run while the activity is being created.
        permissionLaunch = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            activityRef?.get()?.let {
                // isRequest stays true only if every entry was granted; resultMap collects granted
                // entries and denials that still show a rationale, while resultUnusualList
                // collects denials without a rationale, such as permissions the user chose not to
                // be asked about again.
                var isRequest = true
                val resultMap = HashMap<String, Boolean>()
                val resultUnusualList = ArrayList<String>()

                result.forEach { entry ->
                    if (entry.value) {
                        resultMap[entry.key] = entry.value
                    } else {
                        // 是否需要再次申请
                        val shouldRequest =
                            ActivityCompat.shouldShowRequestPermissionRationale(it, entry.key)
                        Log.e(TAG, "create: ${entry.value} should request = $shouldRequest")
                        if (shouldRequest) {
                            resultMap[entry.key] = entry.value
                        } else {
                            resultUnusualList.add(entry.key)
                        }
                        isRequest = false
                    }
                }

                when {
                    // Priority order: all granted, then any denial without a rationale, then a
                    // mixed result. Example: {A=true, B=false with rationale} gives
                    // onFosPermissionSuccess(code, false, {A=true, B=false}); if B had no
                    // rationale the callback is onFosPermissionShouldRequest(code, [B]) and A's
                    // grant is not reported.
                    isRequest -> {
                        // An all-granted result reports an empty map, not the granted entries.
                        internalListener.onFosPermissionSuccess(requestCode, true, HashMap())
                    }

                    resultUnusualList.isNotEmpty() -> {
                        internalListener.onFosPermissionShouldRequest(requestCode, resultUnusualList)
                    }

                    else -> {
                        internalListener.onFosPermissionSuccess(requestCode, false, resultMap)
                    }
                }
            }

        }

        delegateLifecycle.addDelegateLifecycleListener(
            object : IDelegateLifecycleListener {
                override fun onDelegateDestroy(source: LifecycleOwner) {
                    super.onDelegateDestroy(source)
                    delegateListener = null
                    // Once permissionLaunch is null, later requests only log.
                    fosPermissionListener.clear()
                    permissionLaunch?.unregister()
                    permissionLaunch = null
                    activityRef?.clear()
                    activityRef = null
                }
            }
        )
    }

    override fun hasPermission(permission: String): Boolean {
        activityRef?.get()?.let {
            return ContextCompat.checkSelfPermission(
                it,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        Log.i(TAG, "hasPermission: activity is null.")
        return false
    }

    override fun delegateRequestPermission(permissions: Array<String>, requestCode: Int) {
        // Kept in a field because the launcher callback carries no request code; if a second
        // request starts before the first returns, both results carry the latest code.
        this.requestCode = requestCode
        // 没有权限的集合
        val noPermissions = ArrayList<String>()
        permissions.forEach {
            // hasPermission gives false once the activity is gone, which puts every permission in
            // this list.
            if (!hasPermission(it)) {
                noPermissions.add(it)
            }
        }
        // The checks run in this order, so a request whose permissions are all granted reports
        // success even when requestCode is zero or negative, while a non-positive code with
        // anything missing launches nothing.
        if (permissionLaunch == null) {
            Log.e(TAG, "delegateRequestPermission: 尚未执行 AppCompatActivity.delegateInitPermission")
        } else if (noPermissions.isEmpty()) {
            internalListener.onFosPermissionSuccess(requestCode, true, HashMap())
        } else if (requestCode > 0) {
            permissionLaunch?.launch(noPermissions.toTypedArray())
        } else {
            Log.e(TAG,"delegateRequestPermission: 不执行权限请求")
        }
    }

    /**
     * Duplicates are ignored, so the client side can add the same listener on every start.
     */
    override fun addPermissionListener(listener: IDelegatePermissionListener) {
        if (fosPermissionListener.contains(listener)) {
            return
        }
        fosPermissionListener.add(listener)
    }

    /**
     * Removing a listener that is not in the list does nothing.
     */
    override fun removePermissionListener(listener: IDelegatePermissionListener) {
        fosPermissionListener.remove(listener)
    }

    /**
     * Builds a new instance, with no arguments, on each call.
     */
    override fun getPermission(): DelegatePermissionModule {
        return DelegatePermissionModule()
    }
}
