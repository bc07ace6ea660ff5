/*
 * Adds a Bundle and a target destination id to the container and graph ids; equality compares the
 * Bundle by identity.
 */
package com.daltavia.kit.component.navigation.module

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes

data class FosCustomTargetWithBundleNavModule(
    @IdRes override val fragmentContentRes: Int,
    @NavigationRes override val graph: Int,
    val bundle: Bundle,
    @IdRes val targetDestination: Int,
): IFosNavModule
