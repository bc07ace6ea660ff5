/*
 * Immutable snapshot of one glass: its id, display name and state.
 */
package com.daltavia.ar.data

data class FosXRDevice(
    val id:Int,
    val name:String,
    val state: FosXRGlassState
){

    val isConnect:Boolean get() = state == FosXRGlassState.CONNECT

}
