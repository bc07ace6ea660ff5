/*
 * Holds a content container id and a navigation graph resource, plus a destination id.
 */
package com.daltavia.kit.component.navigation.module

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes

data class FosCustomTargetNavModule(
    @IdRes override val fragmentContentRes: Int,
    @NavigationRes override val graph: Int,
    @IdRes val targetDestination: Int,
): IFosNavModule
