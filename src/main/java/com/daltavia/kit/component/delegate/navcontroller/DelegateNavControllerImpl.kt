/*
 * Builds a NavController for an activity once the delegate lifecycle starts, and releases it on
 * destroy. delegateInitNavigation only stores the activity and module and registers the lifecycle
 * listener. The controller itself is made in createFosNavigation on start: it installs a
 * FosFragmentNavigator, sets the graph in the way the module type calls for, and attaches the
 * module's destination listener. Reading navController before start or after destroy throws.
 */
package com.daltavia.kit.component.delegate.navcontroller

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.kit.component.extend.customNavDestination
import com.daltavia.kit.component.extend.customNavWithBundleDestination
import com.daltavia.kit.component.navigation.FosFragmentNavigator
import com.daltavia.kit.component.navigation.module.FosCustomTargetNavModule
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.FosNavDestModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import java.lang.ref.WeakReference

class DelegateNavControllerImpl : IDelegateNavController {


    override var navModule: IFosNavModule? = null
    private var _navController: NavController? = null
    /**
     * Held weakly so the activity is not kept alive. It is lateinit, so it is only safe to read
     * from the listener that delegateInitNavigation registers.
     */
    private lateinit var activityRef: WeakReference<AppCompatActivity>

    /**
     * The `!!` throws NullPointerException until onDelegateStart has created the controller, and
     * again after onDelegateDestroy.
     */
    override val navController: NavController
        get() = _navController!!

    /**
     * Gives -1 when there is no controller or no current destination yet.
     */
    override val currentNavigationDestinationId: Int
        get() = _navController?.currentDestination?.id ?: -1

    override fun delegateInitNavigation(
        activity: AppCompatActivity,
        navModule: IFosNavModule?,
        delegateLifecycle: IDelegateLifecycle,
    ) {
        this.navModule = navModule
        this.activityRef = WeakReference(activity)
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateStart(source: LifecycleOwner) {
                super.onDelegateStart(source)
                createFosNavigation()
            }

            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                // `navModule` here is the captured function parameter, not the property, so
                // reassigning the property later does not change which listener is removed.
                if (navModule is FosNavDestModule) {
                    // The controller is only created once the delegate has started
                    _navController?.removeOnDestinationChangedListener(navModule.destinationChangeListener)
                }
                // Once the reference is cleared, a later start returns early at the activity
                // guard, so no new controller is built.
                _navController = null
                activityRef.clear()
            }
        })
    }

    override fun delegateNavigateUpTo(): Boolean? {
        // Gives null when there is no module; otherwise it calls navController, which throws if
        // start has not yet run.
        return if (navModule != null) navController.navigateUp() else null
    }


    private fun createFosNavigation() {
        val act = activityRef.get() ?: return
        val module = navModule ?: return
        // Repeated start events reuse the existing controller instead of setting the graph again.
        if (_navController != null) return
        _navController = Navigation.findNavController(act, module.fragmentContentRes)
        // A fragment must be hosted at fragmentContentRes, or the `!!` throws.
        val fragment = act.supportFragmentManager.findFragmentById(module.fragmentContentRes)!!
        val navigator = FosFragmentNavigator(
            act,
            fragment.childFragmentManager,
            fragment.id
        )
        // The navigator is registered before any graph is set, so "fos_fragment" destinations can
        // be inflated; the first navigator under that name is kept. It serves "fragment"
        // destinations too: two fragment navigators on one FragmentManager reject each other's
        // fragments.
        navController.navigatorProvider.let {
            if (it.navigators["fos_fragment"] == null) {
                it.addNavigator("fos_fragment", navigator)
                it.addNavigator("fragment", navigator)
            }
        }
        // Both custom-target module types hand their graph and target to the extension functions;
        // any other module gets a plain setGraph.
        when (module) {
            is FosCustomTargetNavModule -> {
                navController.customNavDestination(module.graph) {
                    module.targetDestination
                }
            }

            is FosCustomTargetWithBundleNavModule -> {
                navController.customNavWithBundleDestination(
                    module.graph,
                    module.bundle,
                ) {
                    module.targetDestination
                }
            }

            else -> {
                navController.setGraph(module.graph)
            }
        }
        // The listener is attached only after the graph is set, and it is removed again in
        // onDelegateDestroy.
        if (module is FosNavDestModule) {
            navController.addOnDestinationChangedListener(module.destinationChangeListener)
        }
    }

    companion object {
        private const val TAG = "[Delegate]NavController"
    }
}
