/*
 * Handles payment-password events. CallSetPayPwd passes the password to the repository, and
 * callApi hands the response to a lambda that picks the outcome. A body code of 200 becomes a
 * state, and any other code becomes a message effect.
 */
package com.daltavia.future.mall.activity.paypws

import com.daltavia.component.FosViewModel
import com.daltavia.future.mall.repository.PayPwsRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import org.koin.java.KoinJavaComponent

class PayPwsViewModel : FosViewModel<PayPwsEvent, PayPwsUiState>() {
    companion object {
        private const val TAG = "PayPwsViewModel"
    }

    /**
     * Resolved lazily from Koin on first use, so the repository must be registered before the
     * first event arrives.
     */
    private val repository: PayPwsRepository by KoinJavaComponent.inject(PayPwsRepository::class.java)

    override suspend fun onHandleEvent(event: PayPwsEvent) {
        when (event) {
            is PayPwsEvent.CallSetPayPwd -> {
                repository.setPayPwd(event.pwd).callApi {
                    if (it.body.code == 200) {
                        dispatchState(PayPwsUiState.SetPayPwdApiState(it.body))
                    } else {
                        // For a non-200 code no state is dispatched, so the screen stays open and
                        // shows the server's message.
                        dispatchEffect(MessageEffect(it.body.message))
                    }
                }
            }

            else -> {}
        }
    }
}
