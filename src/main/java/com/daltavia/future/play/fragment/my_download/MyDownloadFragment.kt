/*
 * Builds the download screen by attaching one MyDownloadAdapter to the list view in the binding
 * when the UI is created, then calling refresh on it once the UI is ready.
 */
package com.daltavia.future.play.fragment.my_download

import com.daltavia.component.FosFragment
import com.daltavia.future.play.databinding.FosFuturePlayFragmentMyDownloadBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDownloadFragment :
    FosFragment<FosFuturePlayFragmentMyDownloadBinding, MyDownloadState, MyDownloadViewModel>() {

    companion object {
        private const val TAG = "MyDownloadFragment"
    }

    /**
     * Resolved lazily through Koin, so the view model is created on first access.
     */
    override val vm: MyDownloadViewModel by viewModel()

    /**
     * A single instance per fragment, shared by onUiCreate and onUiReady.
     */
    private val adapter: MyDownloadAdapter = MyDownloadAdapter()

    override fun onObserverData() {
    }

    override fun onUiCreate() {
        bind.rvMyDownload.adapter = adapter
    }

    override fun onUiReady() {
        // Runs on an adapter that onUiCreate has already bound to the list view.
        adapter.refresh()
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onUiState(state: MyDownloadState) {
    }
}
