/*
 * Glass connection states; find maps codes 0 to 2 and treats any other code as DISCONNECT.
 */
package com.daltavia.ar.data

enum class FosXRGlassState {
    DISCONNECT,
    ADD,
    CONNECT,
    ;

    companion object{

        fun find(state:Int):FosXRGlassState = when(state){
            0 -> DISCONNECT
            1 -> ADD
            2 -> CONNECT
            else -> DISCONNECT
        }

        /**
         * Uses an ordinal lookup, so an out-of-range value such as 7 gives false rather than
         * throwing.
         */
        fun isConnect(value:Int):Boolean = kotlin.runCatching { FosXRGlassState.values()[value] == CONNECT }.getOrDefault(false)
    }

}
