/*
 * Fragment factory that hands back the current primary navigation fragment when asked for that
 * exact class, and otherwise builds a new instance through the default factory.
 */
package com.daltavia.kit.component.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager

class ReuseFragmentFactory(private val fragmentManager: FragmentManager) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching uses the exact runtime class name, so a subclass or a null primary fragment
        // falls through.
        fragmentManager.primaryNavigationFragment.let {  primaryNavigationFragment ->
            if(primaryNavigationFragment != null && className == primaryNavigationFragment::class.java.name) { // check if same class
                return primaryNavigationFragment // reuse
            }
        }

        return super.instantiate(classLoader, className) // use the main FragmentFactory to create the fragment
    }
}
