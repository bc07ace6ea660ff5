/*
 * Shows the paged list of collection-type messages. Swiping an item deletes it, and tapping one
 * opens its video and asks the view model to mark it read. User actions set up in onUiCreate
 * become events dispatched to MessageViewModel, and its replies come back through onUiState, which
 * sends each state type to a handler that updates the adapter. The fields collectMessageId and
 * resultData carry the tapped or swiped item from the dispatch to the handler for its reply.
 * messageTotalNum, taken from the last list reply, decides whether further pages are loaded.
 */
package com.daltavia.future.message.fragment.collection

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.future.message.databinding.FosFutureFragmentCollectionBinding
import com.daltavia.future.message.MessageTypeConstant
import com.daltavia.future.message.fragment.FutureMessageEvent
import com.daltavia.future.message.fragment.FutureMessageState
import com.daltavia.future.message.fragment.MessageViewModel
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.module.api.data.message.MessageDetailBean
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FutureMessageCollectionFragment
    : FosDelegateFlowFragment<FosFutureFragmentCollectionBinding, FutureMessageState, MessageViewModel>(),
    IDelegateBottomNavFragment {

    // Receives the bottom navigation setup that delegateInitBottomNavFragment forwards to it.
    private val bottomNavDelegate: DelegateBottomNavFragment = DelegateBottomNavFragment()

    // Created on first access through Koin's getViewModel. SYNCHRONIZED makes sure only one
    // instance is created, even if several threads reach it first.
    override val vm: MessageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel()
    }

    private val adapter: MessageCollectionAdapter = MessageCollectionAdapter()

    // Total message count from the latest list reply. It stays 0 until a reply arrives, and while
    // it is 0 the load-more listener requests nothing.
    private var messageTotalNum: Int = 0
    var collectMessageId = "" // 当前需要已读的通知消息的Id
    var resultData: MessageDetailBean? = null // 当前删除接口需要传的Bean

    override fun onDelegate(savedInstanceState: Bundle?) {
        // Hands this fragment to the bottom navigation delegate with isShow false and isWhite
        // true, and uses the fragment itself as the lifecycle source.
        this.delegateInitBottomNavFragment(this, false, true, this)
    }

    override fun onUIShow() {
        // ignore
    }

    override fun onUIHide() {
        // ignore
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // init view
        // init data

        this.bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        this.bind.rv.adapter = this.adapter

        this.adapter.listener = object : MessageCollectionAdapter.MessageCollectListener {
            override fun onItemSlideDeleteListener(data: MessageDetailBean) {
                // Kept so that initDeleteFutureMsgStatus knows which item to remove when the
                // delete reply arrives; a later swipe overwrites it.
                resultData = data
                vm.dispatchEvent(FutureMessageEvent.DeleteMessage("2", data.id))
            }

            override fun onClickItem(data: MessageDetailBean) {
                collectMessageId = data.id
                context?.apply {
                    FosServiceFactory.instance.fosFutureHomeService.intentVideoActivity(
                        this,
                        VideoType.SINGLE.apply {
                            // The video id is written into VideoType.SINGLE itself before it is
                            // passed to intentVideoActivity.
                            this.apiParam = data.video_id
                        },
                        0,
                    )
                    // This return leaves onClickItem, so an item that is already read opens its
                    // video without sending a read request.
                    if (data.is_read) {
                        return
                    }
                    vm.dispatchEvent(FutureMessageEvent.InitReadFutureMsg("2", this@FutureMessageCollectionFragment.collectMessageId))
                }
            }
        }
        this.adapter.setLoadMoreListener {
            if (messageTotalNum != 0) {
                // Requests the next page only while the items already covered are fewer than the
                // total. With pageNum 10 and total 25, page 2 covers 20, so page 3 is requested;
                // with total 20, loading stops.
                if (vm.page * vm.pageNum < messageTotalNum) {
                    // The page is advanced before the dispatch, so initMessageList, which reads
                    // vm.page, treats the reply as an appended page.
                    vm.page++
                    vm.dispatchEvent(
                        FutureMessageEvent.GetFutureMsgList(MessageTypeConstant.COLLECTION, vm.page, vm.pageNum)
                    )
                }
            }
        }
        // The first request uses whatever page and page size the view model holds at this point.
        vm.dispatchEvent(FutureMessageEvent.GetFutureMsgList(MessageTypeConstant.COLLECTION, vm.page, vm.pageNum))
    }

    override fun onObserver() {

    }

    override fun onUiState(state: FutureMessageState) {
        // Each state type has its own handler, and none of them touches the other handlers'
        // fields.
        when (state) {
            is FutureMessageState.GetFutureMsgListUiState -> initMessageList(state)
            is FutureMessageState.InitReadFutureMsgUiState -> initReadFutureMsgStatus(state)
            is FutureMessageState.DeleteMessageUiState -> initDeleteFutureMsgStatus(state)
        }
    }


    private fun initMessageList(state: FutureMessageState.GetFutureMsgListUiState) {
        messageTotalNum = state.body.total
        // Page 1 replaces the whole list, and any later page is appended to it. This relies on
        // vm.page still holding the page that the reply belongs to.
        if (vm.page == 1) {
            this.adapter.refresh(state.body.data)
        } else {
            this.adapter.loadMore(state.body.data)
        }
        // Checked after the update, so the empty view reflects the combined list rather than only
        // this reply.
        this.bind.emptyView.rvEmptyNoData.visibility =
            if (this.adapter.list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun initReadFutureMsgStatus(state: FutureMessageState.InitReadFutureMsgUiState) {
        // Only a result of false updates the list. The item is then flagged read locally, so its
        // red dot hides without a reload.
        if (state.data.result == false) {
            if (!TextUtils.isEmpty(this.collectMessageId)) {
                // Scans every item, so each entry whose id matches is flagged and rebound through
                // setData.
                for (position in this.adapter.list.withIndex()) {
                    position.apply {
                        if (this.value is MessageDetailBean && (value as MessageDetailBean).id.equals(collectMessageId)) {
                            (this.value as MessageDetailBean).is_read = true
                            this@FutureMessageCollectionFragment.adapter.setData(
                                this.index,
                                this.value
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initDeleteFutureMsgStatus(state: FutureMessageState.DeleteMessageUiState) {
        // Removes the item swiped most recently. resultData is not cleared afterwards.
        if (state.data.result == false && resultData != null) {
            adapter.removeData(resultData!!)
        }
    }

    override fun onUiReady() {
        //ignore
    }

    override fun onUiPause() {
        //ignore
    }

    override fun onUiDestroy() {
        //ignore
    }

    companion object {
        private const val TAG = "FutureMessageCollectionFragment"
    }

    override fun delegateInitBottomNavFragment(
        fragment: Fragment,
        isShow: Boolean,
        isWhite: Boolean,
        delegateLifecycle: IDelegateLifecycle,
    ) {
        // Only forwards the call, so all bottom navigation behaviour lives in the delegate.
        bottomNavDelegate.delegateInitBottomNavFragment(
            fragment,
            isShow,
            isWhite,
            delegateLifecycle
        )
    }
}
