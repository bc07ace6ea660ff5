/*
 * Events VipFlowViewModel handles; each carries the single string argument its repository call
 * takes.
 */
package com.daltavia.future.me.fragment.vip

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface VipEvent : UiEvent {
    data class CallBindDevice(val deviceno: String) : VipEvent
    data class CallWXPayTime(val momey: String) : VipEvent
    data class CallAliPayTime(val momey: String) : VipEvent

}
