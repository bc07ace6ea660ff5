/*
 * Grid cell identified by index; its mutable state picks the drawable and alpha
 * DefaultTouchAdapter shows.
 */
package com.daltavia.sdk.xr.control.data

data class FosTouchPoint(val index: Int, var state: State = State.SHOW_DEFAULT) {
    enum class State {
        //正常显示
        SHOW_DEFAULT,

        //高亮显示
        SHOW_HIGH_LIGHT,

        //中等亮度显示
        SHOW_MID_LIGHT
    }
}
