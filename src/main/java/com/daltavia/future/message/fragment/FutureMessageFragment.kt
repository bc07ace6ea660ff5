package com.daltavia.future.message.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.future.message.HomeMessageListAdapter
import com.daltavia.future.message.MessageConstant
import com.daltavia.future.message.R
import com.daltavia.future.message.databinding.FosFutureFragmentMessageBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.module.api.data.message.MessageDetailBean
import com.daltavia.module.api.data.message.MessageUnReadItem
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The message tab: unread counts of likes, comments, collections and fans, each opening its list,
 * and the system-message row, which opens the system message page.
 */
internal class FutureMessageFragment :
    FosDelegateFlowFragment<FosFutureFragmentMessageBinding, FutureMessageState, MessageViewModel>(),
    IDelegateBottomNavFragment {

    override val vm by viewModel<MessageViewModel>()
    private val adapter = HomeMessageListAdapter()
    private val bottomNavDelegate = DelegateBottomNavFragment()

    companion object {
        private const val TAG = "FutureMessageFragment"
    }

    override fun onObserver() {
        // A new push changes the unread counts.
        vm.newPushArrived.observerEvent(this) {
            vm.dispatchEvent(FutureMessageEvent.GetFutureUnReadMsgNum)
        }
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        delegateInitBottomNavFragment(this, true, true, this)
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.rv.adapter = adapter
        bind.consZan.setOnClickListener {
            findNavController().navigate(R.id.nav_futureMessageZanFragment)
        }
        bind.consComment.setOnClickListener {
            findNavController().navigate(R.id.nav_futureMessageCommentFragment)
        }
        bind.consCollection.setOnClickListener {
            findNavController().navigate(R.id.nav_futureMessageCollectionFragment)
        }
        bind.consFans.setOnClickListener {
            findNavController().navigate(R.id.nav_futureMessageFansFragment)
        }
    }

    override fun onUiReady() {
        // Counts are read again each time the tab shows, so a list read meanwhile is counted off.
        vm.dispatchEvent(FutureMessageEvent.GetFutureUnReadMsgNum)
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onUIShow() {
    }

    override fun onUIHide() {}

    override fun onUiState(state: FutureMessageState) {
        when (state) {
            is FutureMessageState.GetFutureMsgUnReadNumUiState -> showUnRead(state.body.data)
            else -> {}
        }
    }

    private fun showUnRead(data: MessageUnReadItem) {
        bind.tvZanNum.showNum(data.like_nums)
        bind.tvNumComment.showNum(data.comment_nums)
        bind.tvNumCollect.showNum(data.collect_nums)
        bind.tvNumFans.showNum(data.fans_nums)
        adapter.refresh(
            mutableListOf<Any>(
                MessageDetailBean(
                    id = "",
                    messageType = MessageConstant.SYSTEM,
                    likes_count = data.system_nums,
                    content = data.system_msg
                )
            )
        )
        bind.emptyView.rvEmptyNoData.visibility = View.GONE
    }

    private fun TextView.showNum(num: Int) {
        visibility = if (num > 0) View.VISIBLE else View.GONE
        text = num.toString()
    }

    override fun delegateInitBottomNavFragment(
        fragment: Fragment,
        isShow: Boolean,
        isWhite: Boolean,
        delegateLifecycle: IDelegateLifecycle
    ) {
        bottomNavDelegate.delegateInitBottomNavFragment(
            fragment,
            isShow,
            isWhite,
            delegateLifecycle
        )
    }
}
