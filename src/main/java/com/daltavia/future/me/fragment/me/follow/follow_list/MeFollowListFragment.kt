/*
 * Lists the accounts the user follows, with a search box that narrows the list. Two paths fill the
 * same adapter. One is the view model's follow source, observed in onObserver and first requested
 * by the GetFollowList event in onUiReady. The other is the FilterFans state produced when the
 * search text changes. Row callbacks either dispatch an unfollow event for the entry's id or open
 * that user's profile through the service factory.
 */
package com.daltavia.future.me.fragment.me.follow.follow_list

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

class MeFollowListFragment :
    FosDelegateFlowFragment<FosFutureFragmentFollowListBinding, FollowState, FollowVideoModel>() {
    companion object {
        private const val TAG = "MeVideoFragment"
    }

    override val vm: FollowVideoModel by viewModel()

    private val meFollowAdapter: MeFollowAdapter = MeFollowAdapter()

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onObserver() {
        vm.getFansSource(FansType.FOLLOW).observerEvent(this) {
            meFollowAdapter.refresh(it)
        }
    }

    override fun onUiState(state: FollowState) {
        // Only FilterFans is handled; every other state leaves the list as it is here.
        when (state) {
            is FollowState.FilterFans -> {
                meFollowAdapter.refresh( state.list)
            }
            else -> {}
        }
    }

    override fun onUiReady() {
        vm.dispatchEvent(
            FollowEvent.GetFollowList(
                FansType.FOLLOW
            )
        )
    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after each edit, including one that empties the box, and sends the full current
            // text with the FOLLOW type on every keystroke; no delay or deduplication is applied
            // here.
            override fun afterTextChanged(s: Editable?) {
                vm.filterFans(s.toString(),FansType.FOLLOW)
            }

        })
        bind.run {
            rv.adapter = meFollowAdapter
            meFollowAdapter.listener = object : MeFollowAdapter.MeFollowListener {

                // Clicking the text area sends only the entry's id as an unfollow event; this code
                // does not change the list itself, so any update has to arrive through the source
                // or a state.
                override fun onItemClickListener(data: GetFansListData) {
                    vm.dispatchEvent(
                        FollowEvent.CancelFollowUser(
                            data.id

                        )
                    )
                }

                override fun jumpOtherUser(userId: String) {
                    FosServiceFactory.getInstance().personalService.intentOtherInfo(
                        requireContext(),
                        userId
                    )
                }

            }
        }
    }
    /**
     * The pause, destroy, show and hide hooks do no work in this fragment.
     */
    override fun onUiPause() {

    }
    override fun onUiDestroy() {

    }

    override fun onUIShow() {
    }

    override fun onUIHide() {

    }
}
