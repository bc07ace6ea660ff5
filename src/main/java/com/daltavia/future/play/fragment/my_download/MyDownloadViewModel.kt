/*
 * The download screen's view model, binding MyDownloadEvent and MyDownloadState as FosViewModel's
 * type arguments.
 */
package com.daltavia.future.play.fragment.my_download

import com.daltavia.component.FosViewModel

class MyDownloadViewModel : FosViewModel<MyDownloadEvent, MyDownloadState>() {

    companion object {
        private const val TAG = "MyDownloadViewModel"
    }

    override suspend fun onHandleEvent(event: MyDownloadEvent) {
    }
}
