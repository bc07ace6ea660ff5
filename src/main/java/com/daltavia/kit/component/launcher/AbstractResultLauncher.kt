/*
 * Base for wrapping an Activity Result API registration: subclasses supply the contract, the
 * callback and the default input, and this class registers them, launches with an input and
 * unregisters. init must run before launcher, which otherwise throws; a registration failure is
 * only logged, leaving resultLauncher null so a later launcher call throws. The host is held only
 * weakly for requestContext. release drops it and unregisters, either when the optional delegate
 * lifecycle reports destruction or when called by hand.
 */
package com.daltavia.kit.component.launcher

import android.content.Context
import android.util.Log

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener

import java.lang.ref.WeakReference

abstract class AbstractResultLauncher<I, O> {

    /**
     * Written by launcher just before launching so subclass callbacks can read it; it is shared,
     * so a later launch overwrites it.
     */
    protected var requestCode: Int = 1

    private var resultLauncher: ActivityResultLauncher<I>? = null

    private var contextRef: WeakReference<Context>? = null

    /**
     * 界面销毁时进行[release]调用以释放
     */
    fun init(fragment: Fragment, delegateLifecycle: IDelegateLifecycle? = null) {
        // The fragment variant keeps the hosting activity, not the fragment, as the context.
        this.contextRef = WeakReference(fragment.requireActivity())
        try {
            // Registering after the host has started throws in the Activity Result API; that is
            // caught and logged here.
            this.resultLauncher = fragment.registerForActivityResult(
                createContract(),
                createCallback()
            )
        } catch (t: Throwable) {
            Log.e(TAG, "init: ", t)
        }
        bindLifecycle(delegateLifecycle)
    }

    /**
     * 界面销毁时进行[release]调用以释放
     */
    fun init(activity: AppCompatActivity, delegateLifecycle: IDelegateLifecycle? = null) {
        this.contextRef = WeakReference(activity)
        try {
            this.resultLauncher = activity.registerForActivityResult(
                createContract(),
                createCallback()
            )
        } catch (t: Throwable) {
            Log.e(TAG, "init: ", t)
        }
        bindLifecycle(delegateLifecycle)
    }

    private fun bindLifecycle(delegateLifecycle: IDelegateLifecycle?) {
        // Without a delegate lifecycle nothing calls release automatically, and only this error
        // log reminds the caller.
        delegateLifecycle?.addDelegateLifecycleListener(
            object : IDelegateLifecycleListener {
                override fun onDelegateDestroy(source: LifecycleOwner) {
                    super.onDelegateDestroy(source)
                    release()
                }
            }
        ) ?: Log.e(TAG, "init: 需要呼叫 release() !!!!!!!!!!!!!!!!!", )
    }

    abstract fun createContract(): ActivityResultContract<I, O>

    abstract fun createCallback(): ActivityResultCallback<O>

    abstract fun onCreateResultType(): I

    open fun launcher(requestCode: Int = 1, buildInput: ((I) -> I)? = null) {
        if (null == resultLauncher) {
            throw RuntimeException("init must be called before launcher")
        }
        this.requestCode = requestCode
        // onCreateResultType builds the default input, and if buildInput is given that input is
        // passed through it, e.g. a lambda that adds an extra to an Intent.
        resultLauncher?.launch(buildInput?.invoke(onCreateResultType()) ?: onCreateResultType())
    }

    fun release() {
        this.contextRef?.clear()
        this.contextRef = null
        this.resultLauncher?.unregister()
        this.resultLauncher = null
    }

    /**
     * Throws once release has run or the host has been garbage-collected.
     */
    fun requestContext(): Context = this.contextRef?.get() ?: throw RuntimeException("context is null")

    companion object {

        private const val TAG = "AbstractResultLauncher"
    }

}
