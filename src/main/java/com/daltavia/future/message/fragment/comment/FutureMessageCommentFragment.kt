/*
 * Shows the paged list of comment messages and handles a swipe-delete or a tap on each row. The
 * fragment sends events to MessageViewModel and gets results back in onUiState, which routes each
 * state to one of three handlers that update MessageCommentAdapter. Paging uses vm.page and
 * vm.pageNum against the total from the last list response. Page 1 replaces the list and later
 * pages append to it.
 */
package com.daltavia.future.message.fragment.comment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.future.message.databinding.FosFutureFragmentCommentBinding
import com.daltavia.future.message.MessageTypeConstant
import com.daltavia.future.message.fragment.FutureMessageEvent
import com.daltavia.future.message.fragment.FutureMessageState
import com.daltavia.future.message.fragment.MessageViewModel
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.module.api.data.message.MessageDetailBean
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FutureMessageCommentFragment : FosDelegateFlowFragment<FosFutureFragmentCommentBinding, FutureMessageState, MessageViewModel>(),
    IDelegateBottomNavFragment {
    /**
     * The row last sent for swipe-delete. The delete-state handler removes this item, so a second
     * swipe before the reply arrives replaces it.
     */
    var resultData: MessageDetailBean? = null
    override val vm by viewModel<MessageViewModel>()
    private val adapter = MessageCommentAdapter()
    /**
     * Total count from the latest list response. It stays 0 until one arrives, which keeps
     * load-more from firing before the first page.
     */
    private var messageTotalNum = 0

    companion object {
        private const val TAG = "FutureMessageCommentFragment"
    }

    /**
     * Id of the row last tapped, which the read-state handler matches to find the row to mark as
     * read.
     */
    var commentMessageId = ""
    override fun onObserver() {

    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        // Hands bottom navigation setup to bottomNavDelegate with isShow false and isWhite true,
        // passing this fragment as its own lifecycle as well.
        delegateInitBottomNavFragment(this, false, true, this)
    }

    override fun onUiReady() {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        bind.rv.adapter = adapter
        // Set before the first list request, so holders set up for the returned rows receive this
        // listener through setupHolderParameter.
        adapter.listener = object : MessageCommentAdapter.MessageCommentListener {
            override fun onItemSlideDeleteListener(data: MessageDetailBean) {
                resultData = data
                vm.dispatchEvent(FutureMessageEvent.DeleteMessage("1", data.id))
            }

            override fun onClickItem(data: MessageDetailBean) {
                commentMessageId = data.id
                context?.let {
                    FosServiceFactory.getInstance().getFosFutureHomeService().intentVideoActivity(it,VideoType.SINGLE.apply {
                        apiParam = data.video_id
                    },0)
                    // The read event is sent only for unread rows, after the video screen has been
                    // started.
                    if (!data.is_read) {
                        vm.dispatchEvent(FutureMessageEvent.InitReadFutureMsg("1", commentMessageId))
                    }
                }
            }
        }
        adapter.setLoadMoreListener {
            if (messageTotalNum == 0) return@setLoadMoreListener
            // Requests the next page only while the rows loaded so far may fall short of the
            // total. With pageNum 20 and total 45, page 2 gives 40 < 45, so page 3 is requested;
            // on page 3, 60 is not below 45, so loading stops.
            if (vm.page * vm.pageNum < messageTotalNum) {
                vm.page += 1
                vm.dispatchEvent(FutureMessageEvent.GetFutureMsgList(MessageTypeConstant.COMMENT, vm.page, vm.pageNum))
            }
        }
        // Initial request, using whatever page the view model currently holds. initMessageList
        // treats page 1 as a fresh list.
        vm.dispatchEvent(FutureMessageEvent.GetFutureMsgList(MessageTypeConstant.COMMENT, vm.page, vm.pageNum))
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun onUIShow() {

    }

    override fun onUIHide() {}

    override fun onUiState(state: FutureMessageState) {
        // Any state other than the three below is ignored.
        when (state) {
            is FutureMessageState.GetFutureMsgListUiState -> {
                initMessageList(state)
            }

            is FutureMessageState.InitReadFutureMsgUiState -> {
                initReadFutureMsgStatus(state)
            }
            is FutureMessageState.DeleteMessageUiState -> {
                initDeleteFutureMsgStatus(state)
            }
            else -> {

            }
        }
    }

    private fun initMessageList(state: FutureMessageState.GetFutureMsgListUiState) {
        messageTotalNum = state.body.total

        // Page 1 replaces the adapter's rows and any later page appends to them. Afterwards the
        // empty view shows only when the adapter holds no rows.
        if (vm.page == 1) {
            adapter.refresh(state.body.data)
        } else {
            adapter.loadMore(state.body.data)
        }
        bind.emptyView.rvEmptyNoData.visibility = if (adapter.list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun initReadFutureMsgStatus(state: FutureMessageState.InitReadFutureMsgUiState) {
        if (state.data.result) {

        } else {
            if (TextUtils.isEmpty(commentMessageId)) return
            adapter.list.forEachIndexed { index, data ->
                if (data is MessageDetailBean) if (data.id == commentMessageId) {
                    data.apply {
                        is_read = true
                    }
                    adapter.setData(index, data)
                }
            }
        }
    }
    private fun initDeleteFutureMsgStatus(state: FutureMessageState.DeleteMessageUiState) {
        if (state.data.result) {

        } else {
            resultData?.let {
                adapter.removeData(it)

            }
        }
    }
    /**
     * Receives the IDelegateBottomNavFragment call, which this fragment forwards unchanged.
     */
    private val bottomNavDelegate = DelegateBottomNavFragment()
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
