/*
 * Mirrors presentation state from a host IDelegatePresentation into this client's own LiveData,
 * tied to the client's delegate lifecycle. After delegateInitPresentationClient, each resume
 * registers the client with the host, which then pushes its current state and later updates into
 * presentationState. Each pause unregisters it, and destroy drops the host reference. The host is
 * held weakly, so once it is gone the lifecycle calls do nothing and getAvailablePresentation
 * returns an empty list.
 */
package com.daltavia.kit.component.delegate.presentation

import android.view.Display
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import java.lang.ref.WeakReference

/**
 * Delegate Presentation 实现部分
 */
class DelegatePresentationClientImpl : IDelegatePresentationClient {
    /**
     * This class never writes to it: the host's addPresentationClient copies its current value
     * here, and its postPresentationState sets each later state on the main thread.
     */
    private val presentationState = MutableLiveData<PresentationState>()
    private var presentationRef: WeakReference<IDelegatePresentation>? = null


    override fun getPresentationState(): MutableLiveData<PresentationState> {
        return presentationState
    }

    override fun delegateInitPresentationClient(delegatePresentation: IDelegatePresentation, delegateLifecycle: IDelegateLifecycle) {
        // Set before the listener is added, because every callback below reads this reference at
        // the moment it fires.
        presentationRef = WeakReference(delegatePresentation)
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateResume(source: LifecycleOwner) {
                super.onDelegateResume(source)
                // The host skips a client it already holds, so a resume without a matching pause
                // still leaves a single entry.
                presentationRef?.get()?.addPresentationClient(this@DelegatePresentationClientImpl)
            }

            override fun onDelegatePause(source: LifecycleOwner) {
                super.onDelegatePause(source)
                presentationRef?.get()?.removePresentationClient(this@DelegatePresentationClientImpl)
            }

            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                // From here on, resume and pause no longer reach the host until
                // delegateInitPresentationClient is called again.
                presentationRef?.clear()
                presentationRef = null
            }
        })
    }

    override fun getAvailablePresentation(): List<Display> {
        return presentationRef?.get()?.getAvailablePresentation() ?: mutableListOf()
    }

    /**
     * 内部部分
     */
    companion object {
        private const val TAG = "[Delegate]Presentation"
    }
}
