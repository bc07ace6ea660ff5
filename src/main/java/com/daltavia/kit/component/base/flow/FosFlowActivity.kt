package com.daltavia.kit.component.base.flow

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.bind.FosBindActivity
import com.daltavia.kit.component.base.interfaces.IFlowActivityComponent
import com.daltavia.kit.component.extend.scopeRepeatCollect

/**
 * 基于 Flow 的 Activity 基类，收集 ViewModel 的 Effect 与 State
 *
 * @param BIND The type of ViewBinding.
 * @param VM The type of [FosFlowViewModel].
 * @param STATE The type of UiState in ViewModel. See [FosFlowViewModel].
 */
abstract class FosFlowActivity<BIND : ViewBinding, STATE : UiState, VM : FosFlowViewModel<out UiEvent, STATE>> :
    FosBindActivity<BIND>(), IFlowActivityComponent<STATE> {
    companion object {
        private const val TAG = "FosFlowActivity"
    }

    /**
     * 页面对应的 ViewModel
     */
    abstract val vm: VM

    /**
     * Overrides must call super, or neither collector is registered and onObserverData never runs.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // vm is read right after super, so it must be usable by the time onCreate runs.
        super.onCreate(savedInstanceState)

        // 监听 Effect 事件
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.effect) { effect ->
            // 默认Message:Toast Loading 消息，子类有需要收集消息时重写并调用父类
            when (effect) {
                is EmptyEffect -> {}
                is LoadingEffect -> showLoading(effect)
                is MessageEffect -> showMessage(effect)
                is ToastEffect -> showToast(effect)
                else -> onHandleEffect(effect)
            }
        }

        // 监听 State 事件
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.state) {
            // state 被改变后接收数据，进行 UI 刷新
            onUiState(it)
        }
        // Runs once per onCreate, after both collectors are registered. EmptyEffect is swallowed
        // there, and unmatched effects reach onHandleEffect.
        onObserverData()
    }

}
