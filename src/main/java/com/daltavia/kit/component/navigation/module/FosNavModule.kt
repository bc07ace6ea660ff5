/*
 * The simplest module, holding only the content container id and the navigation graph resource.
 */
package com.daltavia.kit.component.navigation.module

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes

data class FosNavModule(
    @IdRes override val fragmentContentRes: Int,
    @NavigationRes override val graph: Int,
): IFosNavModule
