/*
 * Callback for showing or hiding the bottom navigation, deprecated in favour of
 * IDelegateBottomNavigation.
 */
package com.daltavia.component.listener

@Deprecated("Use IDelegateBottomNavigation instead")
interface OnShowBottomNavigationListener {
    /**
     * @param isShow 底部导航是否显示。
     */
    fun onBottomNavigationShow(isShow: Boolean)
}
