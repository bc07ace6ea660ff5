package com.daltavia.kit.component.base.flow

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.bind.FosBindFragment
import com.daltavia.kit.component.base.interfaces.IFlowComponent
import com.daltavia.kit.component.extend.scopeRepeatCollect
import kotlinx.coroutines.launch

/**
 * 基于 Flow 的 Fragment 基类，收集 ViewModel 的 Effect 与 State
 *
 * @param BIND The type of ViewBinding.
 * @param ST The type of state in ViewModel. See [FosFlowViewModel].
 * @param VM The type of [FosFlowViewModel].
 */
abstract class FosFlowFragment<BIND : ViewBinding, ST : UiState, VM : FosFlowViewModel<out UiEvent, ST>> :
    FosBindFragment<BIND>(), IFlowComponent<ST> {

    /**
     * Read during onCreate, so it must be available before the view exists.
     */
    abstract val vm: VM

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both collectors are tied to this fragment rather than its view, and they start in
        // onCreate before any view is created.
        super.onCreate(savedInstanceState)

        // 监听 Effect 事件
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.effect) { effect ->
            handleEffect(effect)
        }

        // 监听 State 事件
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.state) {
            onUiState(it)
        }

        // onObserverData runs again each time the fragment returns to STARTED, so anything it
        // registers must tolerate repeated calls.
        lifecycleScope.launch {
            // 每次进入 STARTED 状态时执行 onObserverData
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                onObserverData()
            }
        }
    }

    /**
     * Empty by default. Effects other than the three common ones, including EmptyEffect, end up
     * here and are ignored unless overridden.
     */
    @CallSuper
    override fun onHandleEffect(effect: UiEffect) {

    }

    /**
     * Message, Loading and Toast effects go to the host activity's ViewModel. They are silently
     * dropped when the host is not a FosFlowActivity.
     */
    private fun handleEffect(effect: UiEffect) {
        when (effect) {
            is MessageEffect,
            is LoadingEffect,
            is ToastEffect,
                -> handleFosEffect(effect)

            else -> onHandleEffect(effect)
        }
    }

    /**
     * 将通用 Effect 交给宿主 FosFlowActivity 的 ViewModel 处理
     */
    open fun handleFosEffect(effect: UiEffect) {
        ((getFosActivity() as? FosFlowActivity<*, *, *>)?.vm as? FosFlowViewModel<UiEvent, UiState>)?.dispatchEffect(
            effect
        )
    }

}
