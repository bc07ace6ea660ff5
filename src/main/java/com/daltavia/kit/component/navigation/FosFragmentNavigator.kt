package com.daltavia.kit.component.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavigatorState
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Destinations declared under the "fos_fragment" element in a navigation graph are routed to this
 * navigator.
 */
@Navigator.Name("fos_fragment")
class FosFragmentNavigator (
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {
    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {

        // This overload tags fragments with the destination ID, so a second visit finds and reuses
        // the same instance.
        val tag = destination.id.toString()
        val ft = fragmentManager.beginTransaction()

        val primaryNavigationFragment =
            fragmentManager.primaryNavigationFragment?.also {
                // The current fragment is hidden rather than replaced, so its view and state stay
                // alive to be shown again.
                ft.hide(it)
            }

        // Reuse the fragment already added under this destination's tag, otherwise create it
        val fragment =
            fragmentManager.findFragmentByTag(tag)?.also {
                it.arguments = args
                ft.show(it)
            } ?: run {
                val className = destination.className
                fragmentManager.fragmentFactory.instantiate(
                    context.classLoader,
                    className
                ).also {
                    if (args != null) {
                        it.arguments = args
                    }
                    ft.add(containerId, it, tag)
                }
            }

        with(ft) {
            setPrimaryNavigationFragment(fragment)
            setReorderingAllowed(true)
            // commitNow applies the transaction before returning, so the next lookup by tag
            // already sees the added fragment.
            commitNow()
        }

        // A destination is returned only when nothing was primary before, i.e. the first screen;
        // later switches return null.
        return if (primaryNavigationFragment == null) destination else null
    }


    /**
     * Registered under both "fragment" and "fos_fragment": attaches once, so its back-stack
     * listeners are added once.
     */
    override fun onAttach(state: NavigatorState) {
        if (isAttached) return
        super.onAttach(state)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {

        // Committing after state is saved would throw, so the whole batch of entries is dropped.
        if (fragmentManager.isStateSaved) {
            Log.i(TAG, "Ignoring navigate() call: FragmentManager has already" + " saved its state")
            return
        }
        for (entry in entries) {
            navigate(entry, navOptions, navigatorExtras)
        }
    }

    private fun navigate(
        entry: NavBackStackEntry,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        val backStack = state.backStack.value
        // With an empty back stack this is the first screen, which is never put on the
        // FragmentManager back stack.
        val initialNavigation = backStack.isEmpty()
        var savedIds: MutableSet<String> = mutableSetOf()

        // If the lookup fails, savedIds stays empty and the restore branch below is never taken.
        try {
            // Reflective access to the private savedIds field of the superclass
            val field = FragmentNavigator::class.java.getDeclaredField("savedIds")
            field.isAccessible = true
            savedIds = (field.get(this) as MutableSet<String>)
        } catch (e: Exception) {
            Log.e(TAG, "navigate: ", e)
        }

        // Restore a previously saved back stack for this entry
        if (navOptions != null && !initialNavigation && navOptions.shouldRestoreState()
            && savedIds.remove(entry.id)
        ) {
            // The saved FragmentManager back stack is restored under the entry's ID and no new
            // transaction is built.
            fragmentManager.restoreBackStack(entry.id)
            // Add to the state back stack
            state.push(entry)
            return
        }

        val destination = entry.destination as Destination
        val args = entry.arguments
        var className: String = destination.className
        // A class name starting with '.' is relative to the app package, e.g. ".HomeFragment"
        // becomes "<package>.HomeFragment".
        if (className[0] == '.') {
            className = context.packageName + className
        }

        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        // A hidden page stays added but is held at STARTED, so it does not act as if it were shown.
        fragmentManager.primaryNavigationFragment?.let { fragment ->
            ft.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }

        // Fragments are tagged with their entry's id, as FragmentNavigator's back-stack listener
        // expects; a destination already on the back stack reuses its fragment.
        val primaryNavFragment = backStack.lastOrNull { it.destination.id == destination.id }
            ?.let { fragmentManager.findFragmentByTag(it.id) }

        val frag: Fragment= if (primaryNavFragment == null)
            fragmentManager.fragmentFactory.instantiate(
                context.classLoader,
                className
            ).also {
                if (args != null) {
                    it.arguments = args
                }
                ft.add(containerId, it, entry.id)
            }
        else {
            ft.show(primaryNavFragment).setMaxLifecycle(primaryNavFragment, Lifecycle.State.RESUMED)
            primaryNavFragment
        }

        frag.arguments = args

        // -1 marks an unset animation; if any is set, the unset ones are passed as 0.
        val enterAnim: Int = navOptions?.enterAnim ?: -1
        val exitAnim: Int = navOptions?.exitAnim ?: -1
        val popEnterAnim: Int = navOptions?.popEnterAnim ?: -1
        val popExitAnim: Int = navOptions?.popExitAnim ?: -1
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            ft.setCustomAnimations(
                if (enterAnim != -1) enterAnim else 0,
                if (exitAnim != -1) exitAnim else 0,
                if (popEnterAnim != -1) popEnterAnim else 0,
                if (popExitAnim != -1) popExitAnim else 0
            )
        }

        ft.setPrimaryNavigationFragment(frag)

        val destId = destination.id

        // Build first class singleTop behavior for fragments
        val isSingleTopReplacement = (navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop() && backStack.last().destination.id == destId)
        val isAdded: Boolean
        // Only add the FragmentTransaction to the back stack if it is not an
        // initial navigation.
        if (initialNavigation) {
            isAdded = true
        } else if (isSingleTopReplacement) {
            // Single Top means we only want one instance on the back stack
            if (backStack.size > 1) {
                // Pop the existing entry off the FragmentManager's back stack
                // and add it again with this transaction.
                fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                ft.addToBackStack(entry.id)
            }
            isAdded = false
        } else {
            ft.addToBackStack(entry.id)
            isAdded = true
        }

        if (navigatorExtras is FragmentNavigator.Extras) {
            for ((key, value) in navigatorExtras.sharedElements) {
                ft.addSharedElement((key)!!, (value)!!)
            }
        }

        ft.setReorderingAllowed(true)

        // commit() is asynchronous, so the state push below happens before the transaction runs.
        ft.commit()
        // The commit succeeded, update our view of the world
        if (isAdded) {
            state.push(entry)
        }
    }

    companion object {
        const val FRAGMENT_TAG = "fos_fragment"
        private const val TAG = "FosNavigator"
    }

}
