/*
 * Carries the password entered by the user to the view model.
 */
package com.daltavia.future.pointsmall.activity.paypws

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface PayPwsEvent : UiEvent {

    data class CallSetPayPwd(val pwd: String) : PayPwsEvent
}
