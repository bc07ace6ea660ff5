/*
 * Shows the list of praise-type messages, loading it one page at a time through MessageViewModel
 * events and drawing each reply in onUiState. The adapter's swipe and click callbacks record their
 * target item (resultData, praiseMessageId) and then dispatch delete or mark-read events. The
 * resulting DeleteMessageUiState or InitReadFutureMsgUiState is later matched back against that
 * recorded target. Paging state is shared between vm.page, vm.pageNum and messageTotalNum, which
 * the load-more listener and initMessageList both read.
 */
package com.daltavia.future.message.fragment.zan

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.future.message.databinding.FosFutureFragmentZanBinding
import com.daltavia.future.message.MessageTypeConstant
import com.daltavia.future.message.fragment.FutureMessageEvent
import com.daltavia.future.message.fragment.FutureMessageState
import com.daltavia.future.message.fragment.MessageViewModel
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.module.api.data.message.MessageDetailBean
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 功能：点赞消息
 */
class FutureMessageZanFragment : FosDelegateFlowFragment<FosFutureFragmentZanBinding, FutureMessageState, MessageViewModel>(),
        IDelegateBottomNavFragment by DelegateBottomNavFragment() {
    companion object {
        private const val TAG: String = "FutureMessageZanFragment"
    }

    override val vm: MessageViewModel by viewModel()
    /**
     * Total count reported by the latest list reply; it stays 0 until the first reply arrives, and
     * while it is 0 load-more does nothing.
     */
    var messageTotalNum: Int = 0
    /**
     * Only the most recent swipe is kept, so a delete reply always acts on the last item swiped,
     * even if an earlier delete is still pending.
     */
    var resultData: MessageDetailBean? = null //滑动到对应item的引用
    private val adapter = MessageZanAdapter()
    /**
     * Empty until the first click; read-status replies are matched against this id, so the latest
     * click wins.
     */
    var praiseMessageId: String = "" //点击点赞消息id

    override fun onDelegate(savedInstanceState: Bundle?) {
        delegateInitBottomNavFragment(this, false, true, this)
    }


    /**
     * Any other state type falls through the when with no effect.
     */
    override fun onUiState(state: FutureMessageState) {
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
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        bind.rv.adapter = adapter

        adapter.listener = object : MessageZanAdapter.MessageZanListener {
            // The item is removed from the adapter only when the DeleteMessageUiState reply comes
            // back, not here.
            override fun onItemSlideDeleteListener(data: MessageDetailBean) {
                resultData = data
                //调用删除接口
                vm.dispatchEvent(FutureMessageEvent.DeleteMessage(
                        type = "0",
                        msgid = data.id
                ))
            }

            // If the fragment is detached (context null), nothing happens. Otherwise the video
            // opens on every click, and the read request is sent only for unread items.
            override fun onClickItem(data: MessageDetailBean) {
                praiseMessageId = data.id //赋值 点赞消息Id
                context?.let {
                    FosServiceFactory.getInstance().fosFutureHomeService.run {
                        intentVideoActivity(it, VideoType.SINGLE.apply {
                            apiParam = data.video_id
                        }, 0)
                    }
                    //阅读过的消息 不能再去读
                    if (data.is_read) return
                    //置已读的请求
                    vm.dispatchEvent(FutureMessageEvent.InitReadFutureMsg(
                            type = "0",
                            msgid = praiseMessageId
                    ))
                }
            }
        }

        adapter.setLoadMoreListener {
            // Example: with pageNum 10, total 25 and page 2, 20 < 25, so page 3 is requested. At
            // page 3, 30 ≥ 25, so no more loads happen.
            if (messageTotalNum != 0 && vm.page * vm.pageNum < messageTotalNum) {
                // The page is incremented before dispatch so that initMessageList sees a page
                // above 1 and appends rather than replaces.
                vm.page++
                vm.dispatchEvent(FutureMessageEvent.GetFutureMsgList(
                        MessageTypeConstant.PRAISE,
                        vm.page,
                        vm.pageNum
                ))
            }
        }

        // The first request uses whatever vm.page currently holds; only page 1 replies clear the
        // list.
        vm.dispatchEvent(FutureMessageEvent.GetFutureMsgList(
                MessageTypeConstant.PRAISE,
                vm.page,
                vm.pageNum
        ))
    }

    override fun onObserver() {

    }


    override fun onUIHide() {

    }

    override fun onUIShow() {

    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }


    private fun initMessageList(state: FutureMessageState.GetFutureMsgListUiState) {
        // Overwritten by every page reply, so the load-more bound follows the server's latest
        // total.
        messageTotalNum = state.body.total
        if (vm.page == 1) {
            adapter.refresh(state.body.data)
        } else {
            adapter.loadMore(state.body.data)
        }
        // The empty view depends on the whole adapter list, so an empty later page does not show
        // it.
        bind.emptyView.rvEmptyNoData.visibility = if (adapter.list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun initReadFutureMsgStatus(state: FutureMessageState.InitReadFutureMsgUiState) {
        if (!state.data.result) {
            if (praiseMessageId.isNotEmpty()) {
                // Every entry with the clicked id is updated. Entries that are not
                // MessageDetailBean are skipped. setData re-renders that row, so its red dot
                // hides.
                adapter.list.forEachIndexed { index, it ->
                    if (it is MessageDetailBean) {
                        if (it.id == praiseMessageId) {
                            it.is_read = true
                            adapter.setData(index, it)
                        }
                    }
                }
            }
        }
    }

    private fun initDeleteFutureMsgStatus(state: FutureMessageState.DeleteMessageUiState) {
        if (!state.data.result) {
            // If nothing has been swiped yet, resultData is null and nothing is removed.
            resultData?.let {
                adapter.removeData(it)
            }
        }
    }

}
