package com.daltavia.kit.component.module.presentation

import android.view.Display

/**
 * Display events of the glasses; every member has an empty default.
 */
interface OnFosPresentationListener {
    fun onDisplayAdd(displayId: Int) {}
    fun onDisplayRemove(displayId: Int) {}
    fun onDisplayChange(displayId: Int) {}

    /**
     * The glasses' displays available now (empty when none is connected).
     */
    fun onDisplayStatus(displays: MutableList<Display>) {}
}
