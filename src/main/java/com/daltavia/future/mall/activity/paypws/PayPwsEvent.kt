/*
 * The one user action on this screen: a request to set the payment password.
 */
package com.daltavia.future.mall.activity.paypws

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface PayPwsEvent : UiEvent {
    data class CallSetPayPwd(val pwd: String) : PayPwsEvent
}
