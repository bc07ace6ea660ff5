/*
 * Watches the device's presentation-category displays and sends each change as a
 * PresentationState, both to its own LiveData and to every registered client.
 * delegateInitPresentation keeps the context weakly and hooks the lifecycle: resume opens an IO
 * coroutine scope, posts INIT and registers displayListener; pause cancels the scope and
 * unregisters the listener; destroy drops the context. Each display callback stamps its id on the
 * matching enum constant and calls postPresentationState, which queries displays on IO and then
 * publishes on Main. Without a live context or an open scope, nothing is posted and display
 * queries come back empty.
 */
package com.daltavia.kit.component.delegate.presentation

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.Display
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegate Presentation 实现部分
 */
class DelegatePresentationImpl : IDelegatePresentation {
    private val presentationState = MutableLiveData<PresentationState>()
    private var contextRef: WeakReference<Context>? = null
    /**
     * Non-null only between resume and pause; while it is null postPresentationState launches
     * nothing, so display events outside that window are dropped.
     */
    private var scope: CoroutineScope? = null
    /**
     * Receivers of every posted state; addPresentationClient skips a client already present, so
     * none appears twice.
     */
    internal val client = mutableListOf<IDelegatePresentationClient>()

    override fun getPresentationState(): MutableLiveData<PresentationState> {
        return presentationState
    }

    override fun delegateInitPresentation(context: Context, delegateLifecycle: IDelegateLifecycle) {
        contextRef = WeakReference(context)
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateResume(source: LifecycleOwner) {
                super.onDelegateResume(source)
                // A new scope on each resume, since the one cancelled in pause cannot launch
                // again.
                scope = CoroutineScope(Dispatchers.IO)
                postPresentationState(PresentationState.INIT)
                // The main-looper Handler makes the display callbacks run on the main thread.
                getDisplayManager()?.registerDisplayListener(
                    displayListener,
                    Handler(Looper.getMainLooper())
                )
            }

            override fun onDelegatePause(source: LifecycleOwner) {
                super.onDelegatePause(source)
                scope?.cancel()
                scope = null
                getDisplayManager()?.unregisterDisplayListener(displayListener)
            }

            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                contextRef?.clear()
                contextRef = null
            }
        })
    }

    override fun getAvailablePresentation(): MutableList<Display> {
        val displays = mutableListOf<Display>()
        // Empty result when the context is gone or the service is not a DisplayManager.
        val displayManager = getDisplayManager() ?: return displays
        displayManager
            .getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
            ?.toMutableList()
            ?.forEach { display ->
                if (display.isValid && display.isHdr && display.hdrCapabilities != null) {
                    displays.add(display)
                }
            }
        return displays
    }

    override fun addPresentationClient(client: IDelegatePresentationClient) {
        if (this.client.contains(client)) {
            return
        }
        this.client.add(client)
        // A newly added client gets the current state at once instead of waiting for the next
        // post; before the first post this value is null.
        client.getPresentationState().value = getPresentationState().value
    }

    override fun removePresentationClient(client: IDelegatePresentationClient) {
        this.client.remove(client)
    }

    /**
     * 内部部分
     */

    private fun getDisplayManager(): DisplayManager? {
        return contextRef?.get()?.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
    }

    private fun postPresentationState(state: PresentationState) {
        // Running on the lifecycle scope means a query or delivery still in flight at pause is
        // cancelled with it.
        scope?.launch(Dispatchers.IO) {
            val display: MutableList<Display> = getAvailablePresentation()
            // LiveData values must be set on the main thread
            withContext(Dispatchers.Main) {
                // Each enum constant holds one shared list and id, so every holder of a state sees
                // the latest write to it. It is filled here on Main, where it is read, so two posts
                // never fill it at once.
                state.displayList.clear()
                state.displayList.addAll(display)
                presentationState.value = state
                // Every client's LiveData gets the same enum instance, so its observers see the
                // list filled just above.
                client.forEach { clientItem ->
                    clientItem.getPresentationState().value = state
                }
            }

        }
    }

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
            // apply writes displayId on the shared constant before posting, so readers get the id
            // along with the refreshed list.
            postPresentationState(PresentationState.ADD.apply {
                this.displayId = displayId
            })
        }

        override fun onDisplayRemoved(displayId: Int) {
            postPresentationState(PresentationState.REMOVE.apply {
                this.displayId = displayId
            })
        }

        override fun onDisplayChanged(displayId: Int) {
            postPresentationState(PresentationState.CHANGE.apply {
                this.displayId = displayId
            })
        }
    }

    companion object {
        private const val TAG = "[Delegate]Presentation"
    }
}
