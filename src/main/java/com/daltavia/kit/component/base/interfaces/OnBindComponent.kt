/*
 * Declares four UI lifecycle hooks for implementers: create, ready, pause and destroy.
 */
package com.daltavia.kit.component.base.interfaces

interface OnBindComponent {
    fun onUiCreate()
    fun onUiReady()
    fun onUiPause()
    fun onUiDestroy()
}
