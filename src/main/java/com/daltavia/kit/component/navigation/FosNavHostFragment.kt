/*
 * Navigation host whose child fragment manager builds fragments through a ReuseFragmentFactory,
 * installed on attach.
 */
package com.daltavia.kit.component.navigation

import android.content.Context
import androidx.navigation.fragment.NavHostFragment

class FosNavHostFragment : NavHostFragment() {

    override fun onAttach(context: Context) {
        // Installed before super.onAttach runs, ahead of the base class's own attach work.
        childFragmentManager.fragmentFactory = ReuseFragmentFactory(childFragmentManager)
        super.onAttach(context)
    }

    companion object {
        private const val TAG = "FosNavHostFragment"
    }

}
