/*
 * Abstract base fragment that gets its lifecycle, view binding, back-press, permission-client and
 * saved-state behaviour from Kotlin interface delegation to the imported implementation classes,
 * and maps fragment callbacks onto the ILifecycleFragmentComponent hooks. onCreateView inflates
 * the binding first. onViewCreated then sets up the delegates, calls the subclass's onDelegate,
 * then onUiCreate, then onObserver. onResume, onPause and onDestroyView forward to onUiReady,
 * onUiPause and onUiDestroy. Hidden-state changes switch the show or hide hooks and the permission
 * listener, and saved state is passed through the state delegate.
 */
package com.daltavia.kit.component.base.delegate

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.delegate.backpress.DelegateBackPressImpl
import com.daltavia.kit.component.delegate.backpress.IDelegateBackPress
import com.daltavia.kit.component.delegate.backpress.IDelegateBackPressListener
import com.daltavia.kit.component.delegate.bind.DelegateViewBindImpl
import com.daltavia.kit.component.delegate.bind.IDelegateViewBind
import com.daltavia.kit.component.delegate.lifecycle.DelegateLifecycleImpl
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.permission.DelegatePermissionClientImpl
import com.daltavia.kit.component.delegate.permission.DelegatePermissionModule
import com.daltavia.kit.component.delegate.permission.IDelegatePermission
import com.daltavia.kit.component.delegate.permission.IDelegatePermissionClient
import com.daltavia.kit.component.delegate.permission.IDelegatePermissionListener
import com.daltavia.kit.component.delegate.store.DelegateStateImpl
import com.daltavia.kit.component.delegate.store.IDelegateState

abstract class FosDelegateFragment<BIND : ViewBinding> : Fragment(),
    ILifecycleFragmentComponent, IDelegateLifecycle by DelegateLifecycleImpl(),
    IDelegateViewBind<BIND> by DelegateViewBindImpl(), IDelegateBackPress by DelegateBackPressImpl(),
    IDelegateBackPressListener, IDelegatePermissionClient by DelegatePermissionClientImpl(),
    IDelegatePermissionListener, IDelegateState by DelegateStateImpl() {

    companion object {
        private const val TAG = "[Delegate]FosFragment"
    }

    /**
     * Runs inside onViewCreated before onUiCreate, so the lifecycle and back-press delegates are
     * set up before any subclass hook runs, and onDelegate comes last.
     */
    private fun internalDelegate(savedInstanceState: Bundle?) {
        delegateInitLifecycle()
        delegateInitBackPress()

        // Permissions are wired up only when the host activity implements IDelegatePermission;
        // otherwise only an error is logged, and onDelegate still runs.
        if (activity is IDelegatePermission) {
            delegateInitPermission(
                delegatePermission = activity as IDelegatePermission,
                delegateLifecycle = this,
                listener = this
            )
        } else {
            Log.e(TAG, "internalDelegate: permission init failure,activity is not IDelegatePermission")
        }
        onDelegate(savedInstanceState)
    }

    protected fun internalObserver() {
        onObserver()
    }

    /**
     * 子类fragment必须重写
     */
    abstract fun onDelegate(savedInstanceState: Bundle?)

    /** Screens read the module as a property too. */
    protected val permission: DelegatePermissionModule
        /**
         * JvmName is needed because this getter's default JVM name, getPermission, would clash
         * with the getPermission() method supplied by the delegated permission client.
         */
        @JvmName("permissionModule") get() = getPermission()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment itself is passed in, and bind can only be read after this call.
        delegateInitViewBind(inflater, container, this)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order is delegates and onDelegate, then onUiCreate, then observers, so observers can
        // rely on everything set up earlier.
        internalDelegate(savedInstanceState)
        onUiCreate(savedInstanceState)
        internalObserver()
    }

    override fun onResume() {
        super.onResume()
        onUiReady()
    }

    override fun onPause() {
        super.onPause()
        onUiPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The state listener is released before the subclass's onUiDestroy runs.
        releaseStateListener()
        onUiDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Shows only when the fragment is resumed and not hidden; every other case takes the hide
        // branch, including being unhidden while not yet resumed.
        if (isResumed && !hidden) {
            onUIShow()
            delegateOnShow()
        } else {
            onUIHide()
            delegateOnHide()
        }
        // Unlike the show/hide branch, the permission listener follows only the hidden flag,
        // whether or not the fragment is resumed.
        if (hidden) {
            removePermissionListener()
        } else {
            addPermissionListener()
        }
    }

    /**
     * 判断Fragment是否可用
     */
    fun isFragmentAttached(): Boolean {
        // True only if activity is non-null, not destroyed, added and not detached;
        // requireActivity is reached only after the null check has passed.
        return !((this.activity == null || this.requireActivity().isDestroyed)
                || !this.isAdded || this.isDetached)
    }

    /**
     * 获取Activity
     */
    fun getDelegateActivity(): FosDelegateActivity<*> {
        // Throws IllegalArgumentException for any other host, including a null activity once
        // detached.
        if (activity !is FosDelegateActivity<*>) {
            throw IllegalArgumentException("activity is not FosDelegateActivity")
        }
        return activity as FosDelegateActivity<*>
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegateSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores only when a bundle exists, meaning the fragment is being recreated.
        savedInstanceState?.let {
            delegateRestoreInstanceState(savedInstanceState)
        }
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    override fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * Empty default; subclasses override it to react.
     */
    override fun onFosPermissionShouldRequest(requestCode: Int, permissions: List<String>) {

    }

    /**
     * Empty default result callback; subclasses override it to use the per-permission map or
     * isAllGrant.
     */
    override fun onFosPermissionSuccess(
        requestCode: Int,
        isAllGrant: Boolean,
        permissions: Map<String, Boolean>
    ) {

    }
}
