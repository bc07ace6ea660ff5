/*
 * Events the settings view model accepts; CallVerifyPayPwd carries a string body.
 */
package com.daltavia.future.me.activity.setting

import com.daltavia.kit.component.base.flow.UiEvent

sealed interface SettingEvent : UiEvent {

    data class CallVerifyPayPwd(val body: String) : SettingEvent

}
