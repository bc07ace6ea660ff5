/*
 * Single callback for taking part in back-press routing.
 */
package com.daltavia.kit.component.delegate.backpress

interface IDelegateBackPressListener {
    /**
     * return 是否攔截事件
     */
    fun handleBackPressed(): Boolean
}
