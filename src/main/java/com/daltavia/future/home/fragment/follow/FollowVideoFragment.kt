/*
 * Shows the follow video list. Each value that the view model publishes is passed into the
 * adapter, and the adapter's load-more callback sends a load-more event back to the view model.
 * Most lifecycle hooks are left empty.
 */
package com.daltavia.future.home.fragment.follow

import android.os.Bundle
import com.daltavia.future.home.databinding.FosFutureFragmentFollowVideoBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.network.extends_.observerEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowVideoFragment :
    FosDelegateFlowFragment<FosFutureFragmentFollowVideoBinding, FollowState, FollowViewModel>() {
    override val vm: FollowViewModel by viewModel()

    companion object {
        private const val TAG = "LocalVideoFragment"
    }


    private val adapter = FollowVideoAdapter()

    override fun onObserver() {
        // Each delivered event hands its whole list to the adapter.
        vm.followVideos.observerEvent(this) {
            adapter.refresh(it.list)
        }
    }

    override fun onDelegate(savedInstanceState: Bundle?) {}

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiState(state: FollowState) {}

    override fun onUIHide() {}

    override fun onUIShow() {}

    override fun onUiDestroy() {}

    override fun onUiPause() {}

    override fun onUiReady() {}


    override fun onUiCreate(savedInstanceState: Bundle?) {
        with(bind) {
            rv.adapter = adapter

            // This is set after the adapter is attached. Loading more goes through the view model,
            // whose repository source feeds followVideos.
            adapter.loadMoreListener = setLoadMoreListener@{
                vm.dispatchEvent(FollowEvent.LoadMoreFollowVideo)
            }
        }
    }

}
