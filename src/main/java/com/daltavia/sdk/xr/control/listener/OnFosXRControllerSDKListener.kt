package com.daltavia.sdk.xr.control.listener

import com.daltavia.sdk.xr.control.controller.OnFosXRControllerListener
import com.daltavia.sdk.xr.control.lock.OnFosXRLockListener

/**
 * The one listener the game side gives the SDK: controller callbacks and the lock view's unlock.
 */
interface OnFosXRControllerSDKListener : OnFosXRControllerListener, OnFosXRLockListener
