/*
 * Shows the friends list with a search box, driven by FollowVideoModel through events and state.
 * When the UI is ready it dispatches GetFollowList for FRIENDS. The full list arrives through the
 * observed fans source and filtered results arrive as FilterFans states; both refresh the same
 * adapter, so whichever arrives last is what is shown. Each edit of the search text asks the model
 * to filter, a tap on a row opens that user's profile, and cancel-follow dispatches
 * CancelFollowUser with the item's id.
 */
package com.daltavia.future.me.fragment.me.follow.friend_list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.daltavia.future.me.databinding.FosFutureFragmentFollowListBinding
import com.daltavia.future.me.fragment.me.follow.FollowEvent
import com.daltavia.future.me.fragment.me.follow.FollowState
import com.daltavia.future.me.fragment.me.follow.FollowVideoModel
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeFriendListFragment :
    FosDelegateFlowFragment<FosFutureFragmentFollowListBinding, FollowState, FollowVideoModel>() {

    companion object {
        private const val TAG = "MeVideoFragment"
    }


    /**
     * Koin resolves this lazily on first access, and vm returns this same instance to the base
     * fragment.
     */
    private val followVm: FollowVideoModel by viewModel<FollowVideoModel>()

    override val vm: FollowVideoModel
        get() = followVm

    private val meFriendAdapter by lazy {
        MeFriendAdapter()
    }

    override fun onObserver() {
        // Delivers the unfiltered friends list; refresh replaces the adapter's contents with it.
        vm.getFansSource(FansType.FRIENDS).observerEvent(this) {
            meFriendAdapter.refresh(it)
        }
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including clearing the box, which passes an empty string;
                // for a null Editable, Kotlin's toString gives the text "null".
                vm.filterFans(s.toString(), FansType.FRIENDS)
            }
        })
        // Set before the adapter is attached, because holders keep a copy of the reference rather
        // than reading the adapter's field.
        meFriendAdapter.listener = object : MeFriendAdapter.MeFriendListener {
            override fun onCancelFollow(data: GetFansListData) {
                vm.dispatchEvent(FollowEvent.CancelFollowUser(data.id))
            }

            // 跳转用户主页
            override fun jumpOtherUser(userId: String) {
                FosServiceFactory.instance.personalService.intentOtherInfo(
                    requireContext(),
                    userId
                )
            }
        }
        bind.rv.adapter = meFriendAdapter
    }


    override fun onUiState(state: FollowState) {
        // Only FilterFans changes the list; every other state is ignored here.
        when (state) {
            is FollowState.FilterFans -> {
                meFriendAdapter.refresh(state.list)
            }

            else -> {}
        }
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiReady() {
        // Starts the load once the UI is ready; the results arrive through the fans source
        // observed in onObserver.
        vm.dispatchEvent(FollowEvent.GetFollowList(FansType.FRIENDS))
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }
}
