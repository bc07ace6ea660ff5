/*
 * Sends SMS codes and runs resend countdowns for the login screens. SendSms calls the
 * forgot-password or login sender on FosUserRepository. A successful callback stamps sendTime and
 * starts a 30-second countdown, while a failure becomes a MessageEffect. SendSmsOverseal sends
 * nothing itself: it only stamps sendTime and starts a 120-second countdown. Both countdowns emit
 * remaining seconds on smsTimeout and share isReadyToSend, which blocks new sends until the
 * running countdown ends.
 */
package com.daltavia.future.overseas.login.activity

import androidx.lifecycle.viewModelScope

import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.repository.GoogleServiceRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.callback.OnFosBooleanCallback

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

class LoginViewModel : FosViewModel<LoginEvent, LoginState>() {

  private val googleServiceRepository: GoogleServiceRepository by KoinJavaComponent.inject(GoogleServiceRepository::class.java)
  private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

  fun googleRepository() = googleServiceRepository

  private var sendTime: Long = 0
  /**
   * With no replay or buffer, ticks emitted while no one collects are dropped, and emit suspends
   * the countdown until each current collector takes the value.
   */
  private val _smsTimeout = MutableSharedFlow<Int>()
  val smsTimeout: SharedFlow<Int> = _smsTimeout.asSharedFlow()
  /**
   * Set false by whichever countdown is ticking and back to true once it runs out; both send paths
   * check it.
   */
  private var isReadyToSend = true
  /**
   * True while an SMS request awaits its callback; send events arriving then are ignored.
   */
  private var isSmsRequestPending = false

  override suspend fun onHandleEvent(event: LoginEvent) {

    when (event) {

      is LoginEvent.SendSms -> {
        sendSms(event)
      }

      is LoginEvent.SendSmsOverseal -> {
        sendSmsOverseal()
      }
    }
  }

  private fun sendSms(event: LoginEvent.SendSms) {
    // A send that arrives during a countdown, or while a request awaits its callback, is dropped
    // without any effect.
    if (!isReadyToSend || isSmsRequestPending) {
      return
    }
    isSmsRequestPending = true
    callSendSms(event)
    // On a first send sendTime is still 0, so the elapsed seconds are far past 31 and this pass
    // only sets isReadyToSend to true.
    checkSendSmsTime()
  }

  private fun sendSmsOverseal() {
    if (!isReadyToSend) {
      return
    }
    sendTime = System.currentTimeMillis()
    checkSendSmsTimeOverseal()
  }

  private fun callSendSms(event: LoginEvent.SendSms) {
    val send: (String, String, OnFosBooleanCallback) -> Unit =
      if (event.isForget) fosUserRepository::sendForgetSms else fosUserRepository::sendLoginSms
    send(event.phone, event.countrycode, object : OnFosBooleanCallback {

      override fun onResult(fosCode: FosCode, data: Boolean) {
        // Cleared before the result is checked, so a failed request can be retried at once.
        isSmsRequestPending = false
        if (fosCode == FosCode.SUCCESS && data) {
          sendTime = System.currentTimeMillis()
          checkSendSmsTime()
        } else {
          dispatchEffect(MessageEffect(message = fosCode.message))
        }
      }

    })
  }

  // Emits the remaining seconds once per second until the countdown has passed.
  private fun checkSendSmsTime() {
    viewModelScope.launch {
      val after = (System.currentTimeMillis() - sendTime) / 1000
      // Elapsed time is whole seconds, truncated. With COUNTDOWN_TIME 30, values 30 down to 0 are
      // emitted at 0 to 30 seconds elapsed; at 31 the loop stops and sending is allowed again.
      if (after >= (COUNTDOWN_TIME + 1)) {
        isReadyToSend = true
        return@launch
      }
      isReadyToSend = false
      _smsTimeout.emit((COUNTDOWN_TIME - after).toInt())
      delay(1000)
      checkSendSmsTime()
    }
  }

  private fun checkSendSmsTimeOverseal() {
    viewModelScope.launch {
      val after = (System.currentTimeMillis() - sendTime) / 1000
      // The same loop with the 120-second limit: it emits 120 down to 0 and becomes ready at 121
      // seconds.
      if (after >= (COUNTDOWN_TIME_OVERSEAL + 1)) {
        isReadyToSend = true
        return@launch
      }
      isReadyToSend = false
      _smsTimeout.emit((COUNTDOWN_TIME_OVERSEAL - after).toInt())
      delay(1000)
      checkSendSmsTimeOverseal()
    }
  }

  companion object {
    private const val COUNTDOWN_TIME = 30
    private const val COUNTDOWN_TIME_OVERSEAL = 120
    private const val TAG = "LoginViewModel"
  }
}
