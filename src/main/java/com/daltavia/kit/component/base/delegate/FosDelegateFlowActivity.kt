/*
 * Activity base that, when internalObserver runs, collects the view model's effect and state flows
 * while the lifecycle is at least CREATED. Loading, message and toast effects go to the abstract
 * show methods, and any other effect goes to onHandleEffect. Each state goes to onUiState.
 * FosDelegateFlowFragment hands its common effects to this activity's vm through dispatchEffect.
 */
package com.daltavia.kit.component.base.delegate

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.flow.FosFlowViewModel
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.component.extend.scopeRepeatCollect

abstract class FosDelegateFlowActivity<BIND : ViewBinding, STATE : UiState, VM : FosFlowViewModel<out UiEvent, STATE>> :
    FosDelegateActivity<BIND>(), IDelegateFlow<STATE> {
    abstract val vm: VM
    override fun internalObserver() {
        // effect
        scopeRepeatCollect(
            state = Lifecycle.State.CREATED,
            flow = vm.effect
        ) {
            // Branches are checked top down, so a subtype of one of these effects is caught by its
            // first matching branch and never reaches onHandleEffect.
            when (it) {
                is LoadingEffect -> showLoading(it)
                is MessageEffect -> showMessage(it)
                is ToastEffect -> showToast(it)
                else -> onHandleEffect(it)
            }
        }

        // state
        scopeRepeatCollect(
            state = Lifecycle.State.CREATED,
            flow = vm.state
        ) {
            onUiState(it)
        }

        // The parent's observers are registered after both collectors here.
        super.internalObserver()
    }

    /**
     * loading在activity中的处理
     */
    abstract fun showLoading(loadingEffect: LoadingEffect)

    /**
     * message在activity中的处理
     */
    abstract fun showMessage(messageEffect: MessageEffect)

    /**
     * toast在activity中的处理
     */
    abstract fun showToast(toastEffect: ToastEffect)

    companion object {
        private const val TAG = "[Delegate]FlowActivity"
    }
}
