/*
 * Receives live video events through the shared view model base, and its handler does nothing with
 * any event.
 */
package com.daltavia.future.home.fragment.live

import com.daltavia.component.FosViewModel

class LiveVideoViewModel : FosViewModel<LiveVideoEvent, LiveVideoState>() {

    companion object {

        private const val TAG = "LiveVideoViewModel"
    }

    override suspend fun onHandleEvent(event: LiveVideoEvent) {

    }
}
