/*
 * Forwards permission calls from a client to an IDelegatePermission that it holds only weakly, and
 * ties the client's listener to the delegate lifecycle. delegateInitPermission must run first: it
 * stores the target and the listener, then adds the listener to the target on each start, removes
 * it on each stop, and drops both references on destroy. Each forwarding method first checks that
 * the target is still reachable, and logs an error instead of acting when it is not.
 */
package com.daltavia.kit.component.delegate.permission

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import java.lang.ref.WeakReference

class DelegatePermissionClientImpl : IDelegatePermissionClient {

    companion object {
        private const val TAG = "[Delegate]Permission"
    }

    /**
     * Weak so that this client never keeps the permission object, and through it the activity,
     * alive; it is null before init and after destroy.
     */
    private var permissionRef: WeakReference<IDelegatePermission>? = null

    private var delegateListener: IDelegatePermissionListener? = null

    override fun delegateInitPermission(
        delegatePermission: IDelegatePermission,
        delegateLifecycle: IDelegateLifecycle,
        listener: IDelegatePermissionListener
    ) {
        permissionRef = WeakReference(delegatePermission)
        delegateListener = listener
        // The listener is attached on start and detached on stop: the Activity delivers a result
        // while started (the permission dialog only pauses it) and holds it while stopped.
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener{
            override fun onDelegateStart(source: LifecycleOwner) {
                super.onDelegateStart(source)
                addPermissionListener()
            }

            override fun onDelegateStop(source: LifecycleOwner) {
                super.onDelegateStop(source)
                removePermissionListener()
            }

            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                delegateListener = null
                permissionRef?.clear()
                permissionRef = null
            }
        })
    }

    /**
     * Gives false both before init and after the target has been collected, so callers cannot tell
     * a denied permission from a missing target.
     */
    override fun hasPermission(permission: String): Boolean = permissionRef?.get()?.hasPermission(permission) ?: false

    /**
     * Repeated starts do not duplicate callbacks, because DelegatePermissionImpl skips a listener
     * already in its list; if either reference is missing this only logs.
     */
    override fun addPermissionListener() {
        val permission = permissionRef?.get()
        val listener = delegateListener
        if (listener == null) {
            Log.e(TAG, "addPermissionListener: permission listener is null.")
        } else if (permission == null) {
            Log.e(TAG, "addPermissionListener: permission is null.")
        } else {
            permission.addPermissionListener(listener)
        }
    }

    /**
     * After destroy both references are null, so a late stop only logs the first check that fails.
     */
    override fun removePermissionListener() {
        val permission = permissionRef?.get()
        val listener = delegateListener
        if (listener == null) {
            Log.e(TAG, "removePermissionListener: permission listener is null.")
        } else if (permission == null) {
            Log.e(TAG,"removePermissionListener: permission is null.")
        } else {
            permission.removePermissionListener(listener)
        }
    }


    /**
     * Only forwards the call; the target stores the request code and reports the result, and this
     * client's listener hears it only while it is added between start and stop.
     */
    override fun delegateRequestPermission(permissions: Array<String>, requestCode: Int) {
        val permission = permissionRef?.get()
        if (permission == null) {
            Log.e(TAG, "delegateRequestPermission: permission listener is null.")
        } else {
            permission.delegateRequestPermission(permissions, requestCode)
        }
    }

    override fun getPermission(): DelegatePermissionModule {
        return DelegatePermissionModule()
    }
}
