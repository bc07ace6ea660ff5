/*
 * Shows the user's fans in a list that can be searched, followed back, unfollowed or opened as a
 * profile. The adapter is filled from two paths, the observed FANS source and FilterFans states
 * from the view model, and each replaces the whole list through refresh. onUiReady asks for the
 * list, search text goes to filterFans, and follow actions are sent to FollowVideoModel as
 * FollowEvent values.
 */
package com.daltavia.future.me.fragment.me.follow.fan_list

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.daltavia.future.me.databinding.FosFutureFragmentFollowListBinding
import com.daltavia.future.me.fragment.me.follow.FollowEvent
import com.daltavia.future.me.fragment.me.follow.FollowState
import com.daltavia.future.me.fragment.me.follow.FollowVideoModel
import com.daltavia.future.me.pop.ShowFollow
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.video.GetFansListData
import com.daltavia.service.FosServiceFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 关注粉丝页面
 */
class MeFansListFragment :
    FosDelegateFlowFragment<FosFutureFragmentFollowListBinding, FollowState, FollowVideoModel>() {

    companion object {
        private const val TAG = "MeVideoFragment"
    }

    override val vm: FollowVideoModel by viewModel()
    /**
     * One adapter per fragment instance; its listener is attached in onUiCreate before any row can
     * be tapped.
     */
    private val meFansAdapter = MeFansAdapter()

    override fun onUiDestroy() {
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }

    override fun onObserver() {
        // Every emission of the FANS source replaces the adapter contents, so it can overwrite a
        // filtered list shown just before.
        vm.getFansSource(FansType.FANS).observerEvent(this) { it ->
            meFansAdapter.refresh(it)
        }
    }

    override fun onUiState(state: FollowState) {
        when (state) {
            is FollowState.FilterFans -> {
                // Filtered results also replace the list, so whichever of the two paths delivers
                // last is what the user sees.
                meFansAdapter.refresh(state.list)
            }
        }
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including clearing the box, so each keystroke sends a new
                // filter with the full current text.
                vm.filterFans(s.toString(),FansType.FANS)
            }
        })
        bind.rv.adapter = meFansAdapter
        meFansAdapter.listener = object : MeFansAdapter.MeFansListener {

            override fun replyFollow(fansBean: GetFansListData, pos: Int) {
                // A row whose type is "3" opens a confirmation pop-up for cancelling the follow;
                // any other type is followed at once and set to "3".
                if (fansBean.type == "3") {
                    // The pop-up is anchored to the activity's decor view at the bottom with no
                    // offset.
                    val config = FosPopWindow.ShowConfig(
                        requireActivity().window.decorView,
                        Point(0, 0),
                        Gravity.BOTTOM
                    )
                    val showFollow = ShowFollow(fansBean,
                        object : ShowFollow.OnFollowListener {
                            override fun cancelFollow(data: GetFansListData) {
                                vm.dispatchEvent(FollowEvent.CancelFollowUser(data.id))
                                // Runs in the fragment's lifecycleScope, so the reload is dropped
                                // if the fragment is destroyed within the wait.
                                lifecycleScope.launch {
                                    // The 500 ms wait sends the reload after the cancel event
                                    // instead of together with it.
                                    delay(500)
                                    vm.dispatchEvent(FollowEvent.GetFollowList(FansType.FANS))
                                }
                            }
                        })
                    showFollow.show(requireActivity(), config)
                } else {
                    // The row is updated before the request is sent, and this branch does not
                    // reload the list afterwards.
                    fansBean.type = "3"
                    meFansAdapter.notifyItemChanged(pos, fansBean)
                    vm.dispatchEvent(FollowEvent.FollowUser(fansBean.id, FansType.FANS))
                }
            }

            override fun jumpOtherUser(userId: String) {
                // Opening a profile is handed to the personal service with the tapped user's id.
                FosServiceFactory
                    .getInstance()
                    .personalService
                    .intentOtherInfo(requireContext(), userId)
            }
        }

    }

    override fun onUiReady() {
        // Loads the fan list once the UI is ready.
        vm.dispatchEvent(FollowEvent.GetFollowList(FansType.FANS))
    }

    override fun onUiPause() {

    }
}
