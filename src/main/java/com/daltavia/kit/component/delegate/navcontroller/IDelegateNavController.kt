/*
 * Declares how a delegate sets up and uses a lifecycle-bound NavController for an activity.
 */
package com.daltavia.kit.component.delegate.navcontroller

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.navigation.module.IFosNavModule

interface IDelegateNavController {

    var navModule: IFosNavModule?
    val navController: NavController
    val currentNavigationDestinationId: Int

    fun delegateInitNavigation(
        activity: AppCompatActivity,
        navModule: IFosNavModule?,
        delegateLifecycle: IDelegateLifecycle
    )

    /**
     * Returns null when no navigation module is set; otherwise it returns the result of navigating
     * up.
     */
    fun delegateNavigateUpTo(): Boolean?
}
