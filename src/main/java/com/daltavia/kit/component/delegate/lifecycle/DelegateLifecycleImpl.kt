/*
 * Fans the lifecycle events of an Activity or Fragment out to registered listeners through a
 * single LifecycleEventObserver. delegateInitLifecycle attaches the observer and keeps a weak
 * reference to the host. On ON_DESTROY the observer first notifies the listeners, then clears the
 * list, cancels the hosts' lifecycleScope, detaches itself and drops the references. Fragment show
 * and hide are not lifecycle events, so the host has to call delegateOnShow and delegateOnHide
 * itself. Listeners are notified in the order they were added.
 */
package com.daltavia.kit.component.delegate.lifecycle

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.daltavia.kit.helper.app.KeyboardHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.cancel

class DelegateLifecycleImpl : IDelegateLifecycle {
    companion object {
        private const val TAG = "[Delegate]LifeCycle"
    }

    /**
     * Exposed as a mutable list through the interface, so callers can also add entries directly
     * and skip the duplicate check in addDelegateLifecycleListener.
     */
    override val lifecycleListener = mutableListOf<IDelegateLifecycleListener>()

    /**
     * Each delegateInitLifecycle call overwrites the matching reference, so one instance tracks at
     * most one activity and one fragment at a time.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    override val lifecycleObserver = object : LifecycleEventObserver {
        /**
         * 生命周期变化时回调，注意调用取消订阅，否则会引起内存泄漏
         * @param source 生命周期所有者，
         *               Activity回调的是ComponentActivity
         *               Fragment回调的是Fragment
         * @param event 生命周期事件
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_ANY -> {
                    Log.i(TAG, "onStateChanged: ON_ANY")
                }

                Lifecycle.Event.ON_CREATE -> {
                    // 回调onCreate，可以做一些初始化
                    lifecycleListener.forEach {
                        it.onDelegateCreate(source)
                    }
                }

                Lifecycle.Event.ON_START -> {
                    // 回调onStart，多个页面切换可能多次回调
                    lifecycleListener.forEach {
                        it.onDelegateStart(source)
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    // 回调onResume
                    lifecycleListener.forEach {
                        it.onDelegateResume(source)
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    // 回调onPause，可以做一些优化操作
                    fragmentRef?.get()?.runCatching {
                        val activity = requireActivity()
                        KeyboardHelper.hideKeyboard(activity)
                    }
                    lifecycleListener.forEach {
                        it.onDelegatePause(source)
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    // 回调onStop，可以做一些优化操作
                    lifecycleListener.forEach {
                        it.onDelegateStop(source)
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // 回调onDestroy，可以做一些资源释放
                    lifecycleListener.forEach {
                        it.onDelegateDestroy(source)
                    }

                    /**
                     * activity回收
                     */
                    lifecycleListener.clear()
                    // The listeners are cleared only after all of them got onDelegateDestroy, so
                    // none of them is called for a later event.
                    activityRef?.get()?.lifecycleScope?.cancel()
                    // After detaching and dropping the reference, a reused instance must call
                    // delegateInitLifecycle again before it reports events.
                    activityRef?.get()?.lifecycle?.removeObserver(this)
                    activityRef?.clear()
                    activityRef = null

                    /**
                     * fragment回收
                     */
                    fragmentRef?.get()?.lifecycleScope?.cancel()
                    // This also runs when the destroyed source was the activity, so a fragment
                    // tracked by the same instance is detached too, and its scope is cancelled.
                    fragmentRef?.get()?.lifecycle?.removeObserver(this)
                    fragmentRef?.clear()
                    fragmentRef = null
                }

                else -> {}
            }
        }
    }

    /**
     * Activity生命周期监听
     */
    override fun AppCompatActivity.delegateInitLifecycle() {
        // addObserver replays the events up to the host's current state, so listeners added
        // earlier still get ON_CREATE when the host was already created.
        lifecycle.addObserver(lifecycleObserver)

        activityRef = WeakReference(this)
    }

    /**
     * Fragment生命周期监听
     */
    override fun Fragment.delegateInitLifecycle() {
        lifecycle.addObserver(lifecycleObserver)

        fragmentRef = WeakReference(this)
    }

    override fun Fragment.delegateOnShow() {
        lifecycleListener.forEach {
            it.onDelegateFragmentShow()
        }
    }

    override fun Fragment.delegateOnHide() {
        lifecycleListener.forEach {
            it.onDelegateFragmentHide()
        }
    }


    /**
     * 添加Lifecycle状态监听
     */
    override fun addDelegateLifecycleListener(listener: IDelegateLifecycleListener) {
        // contains uses equals, so a listener equal to one already in the list is ignored and is
        // notified once per event.
        if (lifecycleListener.contains(listener)) {
            return
        }

        lifecycleListener.add(listener)
    }

    /**
     * 移除Lifecycle状态监听
     */
    override fun removeDelegateLifecycleListener(listener: IDelegateLifecycleListener) {
        // Removing a listener that was never added leaves the list unchanged.
        lifecycleListener.remove(listener)
    }
}
