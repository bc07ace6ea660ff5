/*
 * Base fragment that hosts an optional nested navigation graph and tells its activity whether a
 * bottom navigation bar should show. A subclass supplies an IFosNavModule. On each onStart,
 * initNavigation builds the child NavController once, registers FosFragmentNavigator, and sets the
 * graph with an optional target and bundle. onDestroyView drops the controller and any destination
 * listener, so the next onStart rebuilds them for the new view. Visibility is reported when the
 * view is created and whenever the fragment is unhidden while resumed.
 */
package com.daltavia.component

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import com.daltavia.component.listener.OnShowBottomNavigationListener
import com.daltavia.kit.component.base.flow.FosFlowFragment
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.component.extend.customNavDestination
import com.daltavia.kit.component.extend.customNavWithBundleDestination
import com.daltavia.kit.component.extend.findNestNavController
import com.daltavia.kit.component.navigation.FosFragmentNavigator
import com.daltavia.kit.component.navigation.module.FosCustomTargetNavModule
import com.daltavia.kit.component.navigation.module.FosCustomTargetWithBundleNavModule
import com.daltavia.kit.component.navigation.module.FosNavDestModule
import com.daltavia.kit.component.navigation.module.IFosNavModule

@Deprecated("使用 FutureFragment")
abstract class FosFragment<
        BIND : ViewBinding,
        ST : UiState,
        VM : FosViewModel<*, ST>
        > : FosFlowFragment<BIND, ST, VM>() {

    private var _childNavControl: NavController? = null
    /**
     * Throws if read before initNavigation sets the backing field or after onDestroyView clears
     * it.
     */
    val childNavControl: NavController get() = _childNavControl!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null && activity is OnShowBottomNavigationListener) {
            (activity as OnShowBottomNavigationListener).onBottomNavigationShow(isShowBottomNavigation())
        }
    }

    override fun onStart() {
        super.onStart()
        initNavigation()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        // Skips unhides before resume, since onViewCreated already reported the initial state.
        if (isResumed.not()) return
        showBottomNavigation(isShowBottomNavigation())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val module = getNavigationModule()
        if (module is FosNavDestModule) {
            // Done before the field is cleared, because childNavControl throws once its backing
            // field is null.
            childNavControl.removeOnDestinationChangedListener(module.destinationChangeListener)
        }
        _childNavControl = null
    }

    open fun getNavigationModule(): IFosNavModule? = null

    /**
     * Returns true only when it built the controller on this call. It returns false when there is
     * no module or the controller already exists, which makes repeated onStart calls harmless.
     */
    open fun initNavigation(): Boolean {
        val module = getNavigationModule() ?: return false
        if (_childNavControl != null) return false
        val fragmentManager = childFragmentManager
        // The nested host fragment must already sit in childFragmentManager at fragmentContentRes,
        // or fragment!! below throws.
        _childNavControl = fragmentManager.findNestNavController(module.fragmentContentRes)
        val fragment = fragmentManager.findFragmentById(module.fragmentContentRes)
        val navigator =
            FosFragmentNavigator(requireContext(), fragment!!.childFragmentManager, fragment.id)
        val provider = childNavControl.navigatorProvider
        // The navigator must be registered before the graph is set, since destinations of type
        // "fos_fragment" are resolved against the provider. It is added only once per provider, and
        // serves "fragment" destinations too: two fragment navigators on one FragmentManager reject
        // each other's fragments.
        if (provider.navigators["fos_fragment"] == null) {
            provider.addNavigator("fos_fragment", navigator)
            provider.addNavigator("fragment", navigator)
        }

        // Bundle modules are matched first, and any other module sets its graph with the graph's
        // own start destination.
        when (module) {
            is FosCustomTargetWithBundleNavModule -> {
                childNavControl.customNavWithBundleDestination(
                    graph = module.graph,
                    bundle = module.bundle,
                    targetDestination = { module.targetDestination }
                )
            }
            is FosCustomTargetNavModule -> {
                childNavControl.customNavDestination(
                    graph = module.graph,
                    targetDestination = { module.targetDestination }
                )
            }
            else -> {
                childNavControl.setGraph(module.graph)
            }
        }
        // Added after the graph is set, so the listener is called at once with the current
        // destination.
        if (module is FosNavDestModule) {
            childNavControl.addOnDestinationChangedListener(module.destinationChangeListener)
        }
        return true
    }

    /**
     * Does nothing when the activity doesn't implement OnShowBottomNavigationListener, including
     * when the fragment is detached and activity is null.
     */
    fun showBottomNavigation(isShow: Boolean) {
        if (activity !is OnShowBottomNavigationListener) return
        (activity as OnShowBottomNavigationListener).onBottomNavigationShow(isShow)
    }

    /**
     * Subclasses override this to hide the bar; by default it is shown.
     */
    open fun isShowBottomNavigation(): Boolean = true

}
