/*
 * Callback set for hosts that use the lifecycle delegate; every method has an empty default, so a
 * listener overrides only the events it needs. The six lifecycle callbacks receive the owner that
 * emitted the event, while the fragment visibility callbacks carry no source.
 */
package com.daltavia.kit.component.delegate.lifecycle

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

interface IDelegateLifecycleListener {
    /**
     * 回调onCreate，可以做一些初始化
     */
    fun onDelegateCreate(source: LifecycleOwner) {}

    /**
     * 回调onStart，多个页面切换可能多次回调
     */
    fun onDelegateStart(source: LifecycleOwner) {}

    /**
     * 回调onResume
     */
    fun onDelegateResume(source: LifecycleOwner) {}

    /**
     * 回调onPause，可以做一些优化操作
     */
    fun onDelegatePause(source: LifecycleOwner) {}

    /**
     * 回调onStop，可以做一些优化操作
     */
    fun onDelegateStop(source: LifecycleOwner) {}

    /**
     * 回调onDestroy，可以做一些资源释放
     */
    fun onDelegateDestroy(source: LifecycleOwner) {}

    /**
     * Fragment可见性回调
     */
    fun onDelegateFragmentShow() {}

    /**
     * Fragment被隐藏
     */
    fun onDelegateFragmentHide() {}

    /**
     * Takes the Bundle that the host passes when saving its state; the default does nothing.
     */
    fun onSaveInstanceState(bundle: Bundle) {

    }

    fun onRestoreInstanceState(bundle: Bundle) {

    }
}
