/*
 * Fragment base that, in onCreate, collects its vm's effect and state flows while the lifecycle is
 * at least CREATED. EmptyEffect is dropped. Loading, message and toast effects go through
 * handleEffect, which passes them to the host activity's vm when the host is a
 * FosDelegateFlowActivity. Otherwise they go to onHandleEffect, which does nothing unless
 * overridden. All other effects go straight to onHandleEffect, and each state goes to onUiState.
 */
package com.daltavia.kit.component.base.delegate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.flow.EmptyEffect
import com.daltavia.kit.component.base.flow.FosFlowViewModel
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.component.extend.scopeRepeatCollect

abstract class FosDelegateFlowFragment<BIND : ViewBinding, ST : UiState, VM : FosFlowViewModel<out UiEvent, ST>> :
    FosDelegateFragment<BIND>(), IDelegateFlow<ST> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // vm is read here in onCreate, so the override must be usable by then.
        scopeRepeatCollect(
            state = Lifecycle.State.CREATED,
            flow = vm.effect
        ) {
            internalHandleEffect(it)
        }
        scopeRepeatCollect(
            state = Lifecycle.State.CREATED,
            flow = vm.state
        ) {
            onUiState(it)
        }

    }

    private fun internalHandleEffect(it: UiEffect) {
        when (it) {
            is EmptyEffect -> {}

            is MessageEffect,
            is LoadingEffect,
            is ToastEffect -> {
                handleEffect(it)
            }

            else ->
                onHandleEffect(it)
        }
    }

    abstract val vm: VM

    open fun handleEffect(effect: UiEffect) {
        // If no activity is attached, activity is null and the check fails, so the effect falls
        // back to onHandleEffect.
        if (activity is FosDelegateFlowActivity<*, *, *>) {
            (activity as FosDelegateFlowActivity<*, *, *>).vm.dispatchEffect(effect)
        } else {
            onHandleEffect(effect)
        }
    }

    /**
     * 获取flowActivity
     */
    @Throws(Exception::class)
    fun getDelegateFlowActivity(): FosDelegateFlowActivity<*, *, *> {
        if (activity is FosDelegateFlowActivity<*, *, *>) {
            return activity as FosDelegateFlowActivity<*, *, *>
        } else {
            // Throws instead of returning null when the host is another type or the fragment is
            // detached.
            throw Exception("activity is not FosDelegateFlowActivity")
        }
    }

    @Deprecated(message = "use getDelegateFlowActivity()", replaceWith = ReplaceWith("getDelegateFlowActivity()"))
    fun getFosActivity(): FosDelegateActivity<*> {
        // Returns getDelegateActivity's result typed as a plain FosDelegateActivity, not the flow
        // subtype.
        return getDelegateActivity()
    }

    override fun onHandleEffect(effect: UiEffect) {}

    companion object {
        private const val TAG = "[FosDelegate]Fragment"
    }
}
