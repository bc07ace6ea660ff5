/*
 * Shows a paged list of fan messages and lets the user follow a fan back, open their profile, mark
 * messages read and swipe-delete them. User actions from MessageFansAdapter become events
 * dispatched to MessageViewModel, and the results come back through onUiState, which sends each
 * state type to its own handler. The handlers find the row to update through fields set when the
 * action was dispatched, so each result is applied to the row acted on most recently. Paging state
 * lives in the view model, while the reported total is kept here to decide when loading more
 * should stop.
 */
package com.daltavia.future.message.fragment.fans

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import com.daltavia.component.constants.future.AddFollowType
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.component.launcher.OtherPersonalLauncher
import com.daltavia.future.message.databinding.FosFutureFragmentFansBinding
import com.daltavia.future.message.MessageTypeConstant
import com.daltavia.future.message.fragment.FutureMessageEvent.AddUserFollow
import com.daltavia.future.message.fragment.FutureMessageEvent.DeleteMessage
import com.daltavia.future.message.fragment.FutureMessageEvent.GetFutureMsgList
import com.daltavia.future.message.fragment.FutureMessageEvent.InitReadFutureMsg
import com.daltavia.future.message.fragment.FutureMessageState
import com.daltavia.future.message.fragment.FutureMessageState.DeleteMessageUiState
import com.daltavia.future.message.fragment.FutureMessageState.GetFutureMsgListUiState
import com.daltavia.future.message.fragment.MessageViewModel
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.module.api.constants.FansType
import com.daltavia.module.api.data.message.MessageDetailBean
import org.koin.androidx.viewmodel.ext.android.viewModel

class FutureMessageFansFragment : FosDelegateFlowFragment<FosFutureFragmentFansBinding, FutureMessageState, MessageViewModel>(), IDelegateBottomNavFragment by DelegateBottomNavFragment() {

    override val vm: MessageViewModel by viewModel()

    private var messageTotalNum = 0
    private var cacheMessageDetailBean: MessageDetailBean? = null
    private var resultData:MessageDetailBean?=null
    private val otherPersonalLauncher = OtherPersonalLauncher()
    /**
     * Receives the profile screen's result and copies its follow flag to every row whose
     * operate_id equals the returned targetUsers. More than one row can match, because the same
     * user may appear in several messages.
     */
    private val otherPersonalListener = object : OtherPersonalLauncher.OnOtherPersonalListener {
        override fun onResult(intent: Intent, requestCode: Int) {

            val isFollow = intent.getBooleanExtra("is_follow", false)
            val targetUsers = intent.getStringExtra("targetUsers")

            Log.d(
                TAG,
                "onUiCreate isFollow:" + isFollow + "  targetUsers:"
                        + targetUsers
            )
            adapter.list.forEachIndexed { index, any ->
                if (any is MessageDetailBean && any.operate_id == targetUsers) {
                    any.is_follow = isFollow
                    adapter.setData(index, any)
                }
            }
        }
    }
    private val adapter = MessageFansAdapter()

    /**
     * Sets up the profile launcher and its listener before the UI is built, then hides the bottom
     * navigation.
     */
    override fun onDelegate(savedInstanceState: Bundle?) {
        otherPersonalLauncher.init(this, this)
        otherPersonalLauncher.setListener(otherPersonalListener)
        delegateInitBottomNavFragment(this, isShow = false, isWhite = true, delegateLifecycle = this)
    }

    override fun onUiState(state: FutureMessageState) {
        when(state){
            is FutureMessageState.GetFutureMsgListUiState -> initMessageList(state)
            is FutureMessageState.AddUserFollowUiState -> refreshFansList(state)
            is FutureMessageState.InitReadFutureMsgUiState -> initReadFutureMsgStatus(state)
            is FutureMessageState.DeleteMessageUiState -> initDeleteFutureMsgStatus(state)
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {

        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        bind.rv.adapter = adapter

        adapter.listener = object : MessageFansAdapter.MessageFansListener {
            // operatorType 1 comes from the follow button and 0 from the row itself, so any
            // non-zero value sends a follow request. The item is cached first so the follow and
            // read results can find its row later.
            override fun onItemClickListener(operatorType: Int, item: MessageDetailBean) {
                if(item.operate_id.isEmpty()) {
                    return
                }
                cacheMessageDetailBean = item
                if(operatorType != 0){
                    vm.dispatchEvent(
                        AddUserFollow(
                            true,
                            item.operate_id,
                            AddFollowType.FOLLOW.value,
                            FansType.FOLLOW
                        )
                    )
                }else{
                    cacheMessageDetailBean?.let {
                        // Sends a read request only for unread messages, then opens the profile
                        // whatever that request returns.
                        if (!item.is_read) {
                            vm.dispatchEvent(InitReadFutureMsg("3",it.id))
                        }
                    }
                    otherPersonalLauncher.launcher { intent ->
                        intent.putExtra("targetUsers",item.operate_id)
                    }
                }
            }

            // The swiped row is kept so initDeleteFutureMsgStatus can remove it once the result
            // arrives.
            override fun onItemSlideDeleteListener(data:MessageDetailBean) {
                resultData = data
                vm.dispatchEvent(DeleteMessage("3",data.id))
            }
        }

        adapter.setLoadMoreListener {
            // Stops while no total has arrived yet or all pages are loaded. For example, with a
            // total of 45 and pageNum 20: page 1 gives 20 < 45 and loads page 2, page 2 gives 40 <
            // 45 and loads page 3, and page 3 gives 60 >= 45 and stops.
            if (messageTotalNum == 0 || vm.page * vm.pageNum >= messageTotalNum) {
                return@setLoadMoreListener
            }
            vm.page = vm.page + 1
            vm.dispatchEvent(GetFutureMsgList(MessageTypeConstant.FANS, vm.page, vm.pageNum))
        }
        // The first request uses whatever page the view model holds, and initMessageList treats
        // page 1 as a full refresh.
        vm.dispatchEvent(GetFutureMsgList(MessageTypeConstant.FANS, vm.page, vm.pageNum))
    }

    override fun onObserver() {

    }

    override fun onUIShow() {

    }

    override fun onUIHide() {

    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    /**
     * A response for page 1 replaces the list and any later page is appended, so vm.page must
     * still hold the requested page when this runs. The empty view follows the adapter's whole
     * list, not just this page.
     */
    private fun initMessageList(it: GetFutureMsgListUiState){
        messageTotalNum = it.body.total
        if (vm.page == 1){
            adapter.refresh(it.body.data)
        } else {
            adapter.loadMore(it.body.data)
        }
        bind.emptyView.rvEmptyNoData.visibility = if (adapter.list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun refreshFansList(it: FutureMessageState.AddUserFollowUiState){
        // Returns when the flag is false or null.
        if(it.data.data != true){
            return
        }
        // Matches by operate_id, so every message from the same fan shows as followed. It uses
        // whichever item was clicked last, which may differ from the one that sent this request if
        // another click came in between.
        adapter.list.forEachIndexed { index, any ->
            if (any is MessageDetailBean && any.operate_id == cacheMessageDetailBean?.operate_id) {
                any.is_follow = true
                adapter.setData(index, any)
            }
        }
        it.data.message?.let {
            FosToast.showBlue(it)
        }
    }

    private fun initReadFutureMsgStatus(it: FutureMessageState.InitReadFutureMsgUiState){
        if(it.data.result){
            return
        }
        // Looks up the row by the cached item's message id, not by the response.
        adapter.list.forEachIndexed { index, any ->

            if (any is MessageDetailBean) {

                if(any.id == cacheMessageDetailBean?.id) {
                    any.is_read = true
                    adapter.setData(index, any)
                }
            }
        }
    }

    private fun initDeleteFutureMsgStatus(it: DeleteMessageUiState){
        if(it.data.result){
            return
        }
        // Removes the row saved at the last swipe, so an earlier swipe whose result arrives late
        // acts on the newer row.
        resultData?.let {
            adapter.removeData(it)
        }
    }

    companion object {

        private const val TAG = "FutureMessageFansFragment"
    }
}
