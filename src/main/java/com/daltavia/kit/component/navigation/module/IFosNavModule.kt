/*
 * Common contract for the module classes: a container view id and a navigation graph resource.
 */
package com.daltavia.kit.component.navigation.module

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes

interface IFosNavModule {
    @get:IdRes val fragmentContentRes: Int
    @get:NavigationRes val graph: Int
}
