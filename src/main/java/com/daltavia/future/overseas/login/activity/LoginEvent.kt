package com.daltavia.future.overseas.login.activity

import com.daltavia.kit.component.base.flow.UiEvent

interface LoginEvent : UiEvent {
  /**
   * Sends the login SMS (the forgot-password SMS when isForget), then starts a 30-second resend
   * countdown.
   */
  data class SendSms(val phone: String, val countrycode: String, val isForget: Boolean = false) : LoginEvent
  /**
   * Starts the 120-second countdown without sending any SMS request.
   */
  data class SendSmsOverseal(val phone: String, val countrycode: String) : LoginEvent
}
