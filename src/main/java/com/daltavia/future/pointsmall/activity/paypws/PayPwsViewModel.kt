/*
 * Turns a CallSetPayPwd event into a repository call and maps the reply, inside callApi, to either
 * a success state or a message effect.
 */
package com.daltavia.future.pointsmall.activity.paypws

import com.daltavia.component.FosViewModel
import com.daltavia.future.pointsmall.repository.PayPwsRepository
import com.daltavia.kit.component.base.flow.MessageEffect

class PayPwsViewModel(private val repository: PayPwsRepository) :
    FosViewModel<PayPwsEvent, PayPwsUiState>() {

    override suspend fun onHandleEvent(event: PayPwsEvent) {
        when (event) {
            is PayPwsEvent.CallSetPayPwd -> {
                repository.setPayPwd(event.pwd).callApi {
                    // Only body code 200 counts as success. Any other code sends the server's
                    // message as a MessageEffect, which the activity shows as a toast while
                    // staying open.
                    if (it.body.code == 200) {
                        dispatchState(PayPwsUiState.SetPayPwdApiState(it.body))
                    } else {
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "PayPwsViewModel"
    }
}
