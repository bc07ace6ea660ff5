/*
 * Hosts the live video screen on the shared fragment base with a view model from Koin. Every
 * lifecycle, state and effect hook here is empty, so the screen shows only its bound layout and
 * reacts to nothing.
 */
package com.daltavia.future.home.fragment.live

import com.daltavia.component.FosFragment
import com.daltavia.future.home.databinding.FosFutureFragmentLiveVideoBinding
import com.daltavia.kit.component.base.flow.UiEffect
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveVideoFragment : FosFragment<FosFutureFragmentLiveVideoBinding, LiveVideoState, LiveVideoViewModel>() {

    companion object {

        private const val TAG = "LiveVideoFragment"
    }

    /**
     * Koin resolves this lazily on first access and scopes it to this fragment's view model store.
     */
    override val vm: LiveVideoViewModel by viewModel()

    var list: List<String> = arrayListOf()

    override fun onUiCreate() {

    }

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onObserverData() {

    }

    override fun onUiState(state: LiveVideoState) {

    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }
}
