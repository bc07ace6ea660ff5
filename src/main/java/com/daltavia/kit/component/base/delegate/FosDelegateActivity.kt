/*
 * Base activity that splits its behaviour across seven private delegate objects: component setup,
 * view binding, permissions, navigation, lifecycle, back press and saved state. It implements each
 * delegate interface by forwarding calls to the matching object. onCreate applies the full-screen
 * setting, calls super, initializes the delegates in a fixed order, and then hands control to the
 * subclass through onDelegate, onUiCreate and internalObserver. Resume, pause and destroy map to
 * onUiReady, onUiPause and onUiDestroy, and saved state passes through the state delegate. The
 * font scale is pinned when the base context is attached and again each time resources are read.
 */
package com.daltavia.kit.component.base.delegate

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.FosApplicationConfig
import com.daltavia.kit.component.delegate.backpress.DelegateBackPressImpl
import com.daltavia.kit.component.delegate.backpress.IDelegateBackPress
import com.daltavia.kit.component.delegate.backpress.IDelegateBackPressListener
import com.daltavia.kit.component.delegate.bind.DelegateViewBindImpl
import com.daltavia.kit.component.delegate.bind.IDelegateViewBind
import com.daltavia.kit.component.delegate.component.DelegateFosComponentImpl
import com.daltavia.kit.component.delegate.component.IDelegateFosComponent
import com.daltavia.kit.component.delegate.lifecycle.DelegateLifecycleImpl
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.kit.component.delegate.navcontroller.DelegateNavControllerImpl
import com.daltavia.kit.component.delegate.navcontroller.IDelegateNavController
import com.daltavia.kit.component.delegate.permission.DelegatePermissionImpl
import com.daltavia.kit.component.delegate.permission.DelegatePermissionModule
import com.daltavia.kit.component.delegate.permission.IDelegatePermission
import com.daltavia.kit.component.delegate.permission.IDelegatePermissionListener
import com.daltavia.kit.component.delegate.store.DelegateStateImpl
import com.daltavia.kit.component.delegate.store.IDelegateState
import com.daltavia.kit.component.delegate.store.IDelegateStateListener
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.helper.extends_.setFullScreen

/**
 * Subclasses supply the BIND type, createFosNavModule and onDelegate. Every interface method below
 * only forwards to one private delegate, so behaviour lives in those delegate classes and not
 * here.
 */
abstract class FosDelegateActivity<BIND : ViewBinding> :
    AppCompatActivity(),
    ILifecycleComponent,
    IDelegateFosComponent,
    IDelegateViewBind<BIND>,
    IDelegatePermission,
    IDelegatePermissionListener,
    IDelegateNavController,
    IDelegateLifecycle,
    IDelegateBackPress,
    IDelegateBackPressListener,
    IDelegateState {

    //--- FosComponent ---//
    private val fosComponentDelegate = DelegateFosComponentImpl()

    //--- ViewBind ---//
    private val viewBindDelegate = DelegateViewBindImpl<BIND>()

    //--- Permission ---//
    private val permissionDelegate = DelegatePermissionImpl()

    //--- NavController ---//
    private val navControllerDelegate = DelegateNavControllerImpl()

    //--- Lifecycle ---//
    private val lifecycleDelegate = DelegateLifecycleImpl()

    //--- BackPress ---//
    private val backPressDelegate = DelegateBackPressImpl()

    //--- State ---//
    private val stateDelegate = DelegateStateImpl()

    /**
     * 是否全屏
     */
    open val isFullScreen: Boolean
        get() = false

    /**
     * 系统字号比例，非 1.0F 时重载
     */
    open val fontScale: Float
        get() = 1.0F

    /**
     * 动态创建 NavModule 实现类
     */
    abstract fun createFosNavModule(): IFosNavModule?

    /**
     * 各代理初始化完成后回调
     */
    abstract fun onDelegate(savedInstanceState: Bundle?)

    /**
     * [setFullScreen]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before any delegate is set up, so whatever
        // setFullScreen does to the window is already in place when view binding runs.
        setFullScreen(this, isFullScreen)
        super.onCreate(savedInstanceState)
        // The delegates are handed this activity, so they are initialized only after
        // super.onCreate. onUiCreate runs after all of them and after onDelegate.
        internalDelegate(savedInstanceState = savedInstanceState)
        onUiCreate(savedInstanceState)
        // Observers are wired last, once the UI creation hook has finished.
        internalObserver()
    }

    /**
     * [onUiReady]
     */
    override fun onResume() {
        super.onResume()
        // The subclass hook runs after the framework resume, so it sees a fully resumed activity.
        onUiReady()
    }

    /**
     * [onUiPause]
     */
    override fun onPause() {
        super.onPause()
        // The pause hook follows super.onPause, matching the order used in onResume.
        onUiPause()
    }

    /**
     * [releaseStateListener]
     * [onUiDestroy]
     */
    override fun onDestroy() {
        // Order on destroy: the framework first, then state listeners are released, then the
        // subclass's onUiDestroy runs.
        super.onDestroy()
        releaseStateListener()
        onUiDestroy()
    }

    /**
     * [delegateAttachBaseContext]
     */
    override fun attachBaseContext(newBase: Context?) {
        // If the component delegate returns null, the original newBase is attached unchanged.
        // Otherwise the returned wrapper, built with fontScale, becomes the base context.
        super.attachBaseContext(delegateAttachBaseContext(newBase, fontScale) ?: newBase)
    }

    /**
     * [fontScale]
     */
    override fun getResources(): Resources {
        // Compares the system font scale with fontScale. For example, if the device is at 1.3 and
        // fontScale is 1.0, a copy of the configuration is set to 1.0 and the resources of a new
        // configuration context are returned. When the two values are equal, the framework
        // resources are returned as they are.
        val result = super.getResources()
        if (result.configuration.fontScale != fontScale) {
            // Copying the Configuration leaves the one held by the current resources unmodified.
            val configuration = Configuration(result.configuration)
            configuration.fontScale = fontScale
            return createConfigurationContext(configuration).resources
        }
        return result
    }

    /**
     * Inside with(fosComponentDelegate) the delegate is the nearest implicit receiver, so the
     * qualified call resolves to the delegate's member extension and not to this override. Calling
     * it without the with block would recurse into this method.
     */
    override fun Activity.delegateAttachBaseContext(
        newBase: Context?,
        fontSize: Float
    ): ContextThemeWrapper? {
        return with(fosComponentDelegate) {
            this@delegateAttachBaseContext.delegateAttachBaseContext(newBase, fontSize)
        }
    }

    /**
     * Same forwarding pattern for the Application receiver; this activity never calls it itself.
     */
    override fun Application.delegateAttachBaseContext(
        base: Context,
        fosConfig: FosApplicationConfig
    ) {
        with(fosComponentDelegate) {
            this@delegateAttachBaseContext.delegateAttachBaseContext(base, fosConfig)
        }
    }

    /**
     * Forwards application creation to the component delegate, using the same with-receiver
     * pattern.
     */
    override fun Application.delegateOnCreate(application: Application) {
        with(fosComponentDelegate) {
            this@delegateOnCreate.delegateOnCreate(application)
        }
    }

    /**
     * Forwards configuration changes to the component delegate, using the same with-receiver
     * pattern.
     */
    override fun Application.delegateOnConfigurationChanged(application: Application) {
        with(fosComponentDelegate) {
            this@delegateOnConfigurationChanged.delegateOnConfigurationChanged(application)
        }
    }

    /**
     * [IDelegateLifecycle]
     * [IDelegateViewBind]
     * [IDelegatePermission]
     * [IDelegateBackPress]
     * [IDelegateNavController]
     *
     * @param savedInstanceState Bundle
     */
    private fun internalDelegate(savedInstanceState: Bundle?) {
        // Lifecycle comes first, because each later step is handed this activity as its
        // IDelegateLifecycle.
        delegateInitLifecycle()
        // Resolves to the FosDelegateActivity receiver overload below, with this activity as the
        // receiver.
        delegateInitViewBind(delegateLifecycle = this)
        // This activity registers itself as the permission listener, so results arrive at
        // onFosPermissionShouldRequest and onFosPermissionSuccess below.
        delegateInitPermission(activity = this, delegateLifecycle = this, listener = this)
        // Resolves to the AppCompatActivity receiver overload of the back-press setup.
        delegateInitBackPress(
            listener = this,
            delegateLifecycle = this,
        )
        delegateInitNavigation(
            activity = this,
            navModule = createFosNavModule(),
            delegateLifecycle = this
        )
        // The subclass callback runs last, so every delegate is already initialized when it sees
        // savedInstanceState.
        onDelegate(savedInstanceState)
    }

    /**
     * 内部数据观察分发
     */
    open fun internalObserver() {
        // Open so that subclasses can add wiring around onObserver, which is its only call by
        // default.
        onObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The framework saves its state first; the state delegate then writes into the same
        // bundle.
        delegateSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The framework restores first; the state delegate then reads from the same bundle.
        delegateRestoreInstanceState(savedInstanceState)
    }

    //--- Lifecycle ---//

    override val lifecycleListener: MutableList<IDelegateLifecycleListener>
        get() = lifecycleDelegate.lifecycleListener

    //--- ViewBind ---//

    override val bind: BIND
        get() = viewBindDelegate.bind

    /**
     * Fragment-facing view-binding overloads are forwarded too, although this activity only uses
     * the activity form.
     */
    override fun FosDelegateFragment<*>.delegateInitViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        delegateLifecycle: IDelegateLifecycle,
    ): View {
        // The with block makes the view-bind delegate's member extension win over this override,
        // as with the component delegate above.
        return with(viewBindDelegate) {
            this@delegateInitViewBind.delegateInitViewBind(
                inflater = inflater,
                container = container,
                delegateLifecycle = delegateLifecycle,
            )
        }
    }

    /**
     * Forwards a fragment whose binding is already created, together with the lifecycle it should
     * follow.
     */
    override fun Fragment.delegateInitViewBind(
        viewBinding: BIND,
        delegateLifecycle: IDelegateLifecycle,
    ): View {
        return with(viewBindDelegate) {
            this@delegateInitViewBind.delegateInitViewBind(
                viewBinding = viewBinding,
                delegateLifecycle = delegateLifecycle,
            )
        }
    }

    /**
     * The overload that internalDelegate reaches; it passes the activity and its lifecycle to the
     * view-bind delegate.
     */
    override fun FosDelegateActivity<*>.delegateInitViewBind(
        delegateLifecycle: IDelegateLifecycle,
    ) {
        with(viewBindDelegate) {
            this@delegateInitViewBind.delegateInitViewBind(
                delegateLifecycle = delegateLifecycle,
            )
        }
    }

    /**
     * Variant for an activity whose binding the caller already created.
     */
    override fun AppCompatActivity.delegateInitViewBind(
        viewBinding: BIND,
        delegateLifecycle: IDelegateLifecycle,
    ) {
        with(viewBindDelegate) {
            this@delegateInitViewBind.delegateInitViewBind(
                viewBinding = viewBinding,
                delegateLifecycle = delegateLifecycle,
            )
        }
    }

    //--- Permission ---//

    override fun addPermissionListener(listener: IDelegatePermissionListener) {
        // Listener registration is kept in the permission delegate, not in this class.
        permissionDelegate.addPermissionListener(listener = listener)
    }

    override fun removePermissionListener(listener: IDelegatePermissionListener) {
        permissionDelegate.removePermissionListener(listener = listener)
    }

    /**
     * Returns the delegate's module; the permission property below reads the same value.
     */
    override fun getPermission(): DelegatePermissionModule {
        return permissionDelegate.getPermission()
    }

    /** Screens read the module as a property too. */
    protected val permission: DelegatePermissionModule
        /**
         * The JvmName is needed because the property's default getter, getPermission(), would
         * clash on the JVM with the getPermission() method above.
         */
        @JvmName("permissionModule") get() = getPermission()

    override fun delegateInitPermission(
        activity: AppCompatActivity,
        delegateLifecycle: IDelegateLifecycle,
        listener: IDelegatePermissionListener,
    ) {
        // Receives the activity, its lifecycle and the listener from internalDelegate.
        permissionDelegate.delegateInitPermission(
            activity = activity,
            delegateLifecycle = delegateLifecycle,
            listener = listener,
        )
    }

    override fun delegateRequestPermission(permissions: Array<String>, requestCode: Int) {
        // Requests are forwarded with their requestCode, so results can be matched to the request
        // that asked for them.
        permissionDelegate.delegateRequestPermission(
            permissions = permissions,
            requestCode = requestCode,
        )
    }

    override fun hasPermission(permission: String): Boolean {
        // Checks a single permission through the delegate.
        return permissionDelegate.hasPermission(permission)
    }

    /**
     * Empty by default; subclasses override it to react when permissions still have to be
     * requested.
     */
    override fun onFosPermissionShouldRequest(requestCode: Int, permissions: List<String>) {

    }

    /**
     * Empty by default; isAllGrant summarizes the per-permission map of grant results.
     */
    override fun onFosPermissionSuccess(
        requestCode: Int,
        isAllGrant: Boolean,
        permissions: Map<String, Boolean>
    ) {

    }

    //--- BackPress ---//

    override fun Fragment.delegateInitBackPress() {
        // Fragment back-press setup is forwarded, although this activity only uses the activity
        // form.
        with(backPressDelegate) {
            this@delegateInitBackPress.delegateInitBackPress()
        }
    }

    override fun AppCompatActivity.delegateInitBackPress(
        listener: IDelegateBackPressListener,
        delegateLifecycle: IDelegateLifecycle
    ) {
        // Reached from internalDelegate with this activity as the listener and as the lifecycle.
        with(backPressDelegate) {
            this@delegateInitBackPress.delegateInitBackPress(
                listener = listener,
                delegateLifecycle = delegateLifecycle,
            )
        }
    }

    override fun AppCompatActivity.delegateBackPress() {
        // Forwards the back press to the delegate using this activity as the receiver.
        with(backPressDelegate) {
            this@delegateBackPress.delegateBackPress()
        }
    }

    override fun Fragment.delegateBackPress() {
        // Fragment variant of the same back-press forwarding.
        with(backPressDelegate) {
            this@delegateBackPress.delegateBackPress()
        }
    }

    //--- NavController ---//

    override var navModule: IFosNavModule?
        get() = navControllerDelegate.navModule
        set(module) {
            // Writes straight through to the navigation delegate; no copy is kept here.
            navControllerDelegate.navModule = module
        }

    /**
     * Read from the navigation delegate each time it is accessed.
     */
    override val currentNavigationDestinationId: Int
        get() = navControllerDelegate.currentNavigationDestinationId

    override fun delegateInitNavigation(
        activity: AppCompatActivity,
        navModule: IFosNavModule?,
        delegateLifecycle: IDelegateLifecycle,
    ) {
        // navModule can be null, in which case it is passed to the delegate as null.
        navControllerDelegate.delegateInitNavigation(
            activity = activity,
            navModule = navModule,
            delegateLifecycle = delegateLifecycle,
        )
    }

    override fun delegateNavigateUpTo(): Boolean? {
        // A null result means the delegate has no answer for navigating up.
        return navControllerDelegate.delegateNavigateUpTo()
    }

    override fun navigateUpTo(upIntent: Intent?): Boolean {
        // true or false from the delegate is returned directly; only a null result falls back to
        // the framework's navigateUpTo.
        return delegateNavigateUpTo() ?: super.navigateUpTo(upIntent)
    }

    /**
     * The NavController is taken from the navigation delegate on every read.
     */
    override val navController: NavController
        get() = navControllerDelegate.navController

    //--- Lifecycle ---//

    override fun addDelegateLifecycleListener(listener: IDelegateLifecycleListener) {
        // Lifecycle listeners live in the lifecycle delegate, and lifecycleListener above exposes
        // the same list.
        lifecycleDelegate.addDelegateLifecycleListener(listener)
    }

    override fun removeDelegateLifecycleListener(listener: IDelegateLifecycleListener) {
        lifecycleDelegate.removeDelegateLifecycleListener(listener)
    }

    /**
     * The observer comes from the lifecycle delegate and is read through on every access.
     */
    override val lifecycleObserver: LifecycleEventObserver
        get() = lifecycleDelegate.lifecycleObserver

    override fun AppCompatActivity.delegateInitLifecycle() {
        // internalDelegate reaches this with this activity as the receiver.
        with(lifecycleDelegate) {
            this@delegateInitLifecycle.delegateInitLifecycle()
        }
    }

    override fun Fragment.delegateInitLifecycle() {
        // Fragment lifecycle setup is forwarded, although this activity only uses the activity
        // form.
        with(lifecycleDelegate) {
            this@delegateInitLifecycle.delegateInitLifecycle()
        }
    }

    override fun Fragment.delegateOnShow() {
        // Show and hide callbacks exist only for fragment receivers and are forwarded to the
        // lifecycle delegate.
        with(lifecycleDelegate) {
            this@delegateOnShow.delegateOnShow()
        }
    }

    override fun Fragment.delegateOnHide() {
        with(lifecycleDelegate) {
            this@delegateOnHide.delegateOnHide()
        }
    }

    //--- State ---//

    override fun addStateListener(listener: IDelegateStateListener) {
        // State listeners are held by the state delegate.
        stateDelegate.addStateListener(listener = listener)
    }

    override fun removeStateListener(listener: IDelegateStateListener) {
        stateDelegate.removeStateListener(listener = listener)
    }

    override fun releaseStateListener() {
        // Called from onDestroy after the framework destroy has run.
        stateDelegate.releaseStateListener()
    }

    override fun delegateSaveInstanceState(outState: Bundle) {
        // Called from onSaveInstanceState after the framework has written its own state.
        stateDelegate.delegateSaveInstanceState(outState = outState)
    }

    override fun delegateRestoreInstanceState(savedInstanceState: Bundle) {
        // Called from onRestoreInstanceState after the framework has restored its own state.
        stateDelegate.delegateRestoreInstanceState(savedInstanceState = savedInstanceState)
    }

    companion object {
        private const val TAG = "FosDelegateActivity"
    }

}
