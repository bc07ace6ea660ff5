package com.daltavia.future.message.fragment.system

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.future.message.activity.list.FutureMessageDetailNewAdapter
import com.daltavia.future.message.databinding.FosFutureFragmentSystemBinding
import com.daltavia.future.message.fragment.FutureMessageEvent
import com.daltavia.future.message.fragment.FutureMessageState
import com.daltavia.future.message.fragment.MessageViewModel
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The system messages inside the message tab: paged like FosFutureMessageActivity, and opening it
 * clears the system unread count.
 */
internal class FutureMessageSystemFragment :
    FosDelegateFlowFragment<FosFutureFragmentSystemBinding, FutureMessageState, MessageViewModel>(),
    IDelegateBottomNavFragment {

    override val vm by viewModel<MessageViewModel>()
    private val adapter = FutureMessageDetailNewAdapter()
    private val bottomNavDelegate = DelegateBottomNavFragment()
    private var messageTotalNum = 0

    companion object {
        private const val TAG = "FutureMessageSystemFragment"
    }

    override fun onObserver() {
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
        delegateInitBottomNavFragment(this, false, true, this)
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        bind.rv.adapter = adapter
        adapter.setLoadMoreListener {
            if (messageTotalNum == 0 || vm.page * vm.pageNum >= messageTotalNum) return@setLoadMoreListener
            vm.page += 1
            vm.dispatchEvent(FutureMessageEvent.GetMySystemMsgInfo(vm.page, vm.pageNum))
        }
        vm.dispatchEvent(FutureMessageEvent.GetMySystemMsgInfo(vm.page, vm.pageNum))
        vm.dispatchEvent(FutureMessageEvent.InitClearSystemFutureMsg)
    }

    override fun onUiReady() {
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
            is FutureMessageState.GetMySystemMsgInfoUiState -> {
                messageTotalNum = state.body.total
                if (vm.page == 1) {
                    adapter.refresh(state.body.data)
                } else {
                    adapter.loadMore(state.body.data)
                }
            }
            else -> {}
        }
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
