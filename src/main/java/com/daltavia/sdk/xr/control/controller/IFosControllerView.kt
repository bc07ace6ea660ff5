/*
 * Controller view contract; setControllerListener casts its argument when storing it, so the
 * listener must also implement OnFosXRControllerListener or a ClassCastException is thrown.
 */
package com.daltavia.sdk.xr.control.controller

import com.daltavia.sdk.xr.control.listener.OnFosXRControllerSDKListener

interface IFosControllerView {

    fun refreshFosKey()

    fun setControllerListener(listener: OnFosXRControllerSDKListener) {
        this.arControllerListener = listener as OnFosXRControllerListener
    }

    var arControllerListener: OnFosXRControllerListener?

    fun onReceivedCallBackDataByUnity(ordinal: Int, customType: String?, jsonValue: String?) {}

}
