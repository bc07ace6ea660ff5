/*
 * Activity base that inflates a ViewBinding in onCreate and maps lifecycle callbacks to the onUi*
 * hooks. When navigationModule is non-null, onStart sets up a NavController once. It registers a
 * custom fragment navigator, sets a graph chosen by the module's type, and can attach a
 * destination listener. onDestroy removes that listener and drops the binding and controller
 * references.
 */
package com.daltavia.kit.component.base.bind

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.AbstractActivity
import com.daltavia.kit.component.base.interfaces.IBindActivityComponent
import com.daltavia.kit.component.extend.customNavDestination
import com.daltavia.kit.component.extend.customNavWithBundleDestination
import com.daltavia.kit.component.extend.viewBinding
import com.daltavia.kit.component.navigation.FosFragmentNavigator
import com.daltavia.kit.component.navigation.module.FosCustomTargetNavModule
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.FosNavDestModule
import com.daltavia.kit.component.navigation.module.IFosNavModule

abstract class FosBindActivity<BIND : ViewBinding> : AbstractActivity(), IBindActivityComponent {

    private var _bind: BIND? = null
    /**
     * Throws if read before onCreate or after onDestroy.
     */
    val bind: BIND
        get() = _bind!!

    private var _navController: NavController? = null
    /**
     * Throws unless initNavigation has built the controller, which needs a non-null
     * navigationModule.
     */
    val navController: NavController
        get() = _navController!!

    /**
     * Null disables all navigation setup and teardown.
     */
    open val navigationModule: IFosNavModule?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = viewBinding()
        // The content view is set before onUiCreate, so the hook can use the bound views.
        setContentView(bind.root)
        onUiCreate()
    }

    override fun onResume() {
        super.onResume()
        onUiReady()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, but the null check inside initNavigation means only the first
        // call builds the controller.
        initNavigation()
    }

    override fun onPause() {
        super.onPause()
        onUiPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        onUiDestroy()

        // destinationChangeListener must return the same instance every time, or this removal
        // does nothing.
        this.navigationModule?.run {
            // Skipped when navigation was never set up.
            if (_navController != null) {
                if (this is FosNavDestModule) {
                    _navController?.removeOnDestinationChangedListener(this.destinationChangeListener)
                }
            }
        }
        // Both references are cleared, so the bind and navController getters throw from here on.
        _bind = null
        _navController = null
    }

    open fun initNavigation() {
        this.navigationModule?.apply {
            if (_navController == null) {
                // fragmentContentRes must name the nav host container. findFragmentById throws if
                // no fragment sits there.
                _navController = Navigation.findNavController(this@FosBindActivity, fragmentContentRes)
                val fragment =
                    supportFragmentManager.findFragmentById(fragmentContentRes)!!
                val navigator = FosFragmentNavigator(
                    this@FosBindActivity,
                    fragment.childFragmentManager,
                    fragment.id
                )
                // The navigator is registered before the graph is set, so graph destinations using
                // "fos_fragment" can resolve. An existing registration is kept. It serves "fragment"
                // destinations too: two fragment navigators on one FragmentManager reject each
                // other's fragments.
                if (_navController?.navigatorProvider?.navigators?.get("fos_fragment") == null) {
                    _navController?.navigatorProvider?.addNavigator("fos_fragment", navigator)
                    _navController?.navigatorProvider?.addNavigator("fragment", navigator)
                }

                // A custom target module starts the graph at its targetDestination, the bundle
                // variant also passes its bundle, and any other module sets the graph as is.
                when (this) {
                    is FosCustomTargetNavModule -> {
                        _navController?.customNavDestination(graph) { targetDestination }
                    }

                    is FosCustomTargetWithBundleNavModule -> {
                        _navController?.customNavWithBundleDestination(
                            graph,
                            bundle
                        ) { targetDestination }
                    }

                    else -> {
                        _navController?.setGraph(graph)
                    }
                }

                // The listener is attached only after the graph is set.
                if (this is FosNavDestModule) {
                    _navController?.addOnDestinationChangedListener(this.destinationChangeListener)
                }
            }
        }
    }
}
