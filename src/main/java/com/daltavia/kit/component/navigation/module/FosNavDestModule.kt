/*
 * Carries container and graph resource ids with a NavController destination-changed listener, so
 * equality depends on the listener instance.
 */
package com.daltavia.kit.component.navigation.module

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.NavController

data class FosNavDestModule(
    @IdRes override val fragmentContentRes: Int,
    @NavigationRes override val graph: Int,
    val destinationChangeListener: NavController.OnDestinationChangedListener,
): IFosNavModule
