/*
 * Single unlock callback, handed to lock views through IFosLockView.bindListener.
 */
package com.daltavia.sdk.xr.control.lock

interface OnFosXRLockListener {
    fun onUnlock()
}
