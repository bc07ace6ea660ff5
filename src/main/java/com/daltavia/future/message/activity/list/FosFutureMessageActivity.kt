/*
 * Shows the signed-in user's system messages as a paged list. onUiCreate first checks login, and
 * if the user is not signed in it starts the login launcher, whose listener either runs onUiCreate
 * again or closes the screen. Once signed in, it attaches the adapter, requests page 1 and
 * dispatches the event that clears unread messages. Each GetMySystemMsgInfoUiState from the view
 * model comes back through onUiState into initMessageList. That method stores the total and either
 * replaces or appends rows depending on page, the counter that the load-more listener advances.
 */
package com.daltavia.future.message.activity.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltavia.component.launcher.LoginLauncher
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.message.databinding.FosFutureMessagePageBinding
import com.daltavia.future.message.fragment.FutureMessageEvent
import com.daltavia.future.message.fragment.FutureMessageState
import com.daltavia.future.message.fragment.MessageViewModel
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.navigation.module.IFosNavModule
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent

class FosFutureMessageActivity : FosDelegateFlowActivity<FosFutureMessagePageBinding,
        FutureMessageState,
        MessageViewModel,
        >() {
    /**
     * The view model is fetched from Koin once, on first access, so every event and state goes
     * through the same instance.
     */
    override val vm: MessageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<MessageViewModel>() }

    //用户模块
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    private val loginLauncher = LoginLauncher()

    /**
     * Total reported by the last response; while it is zero, load-more does nothing.
     */
    private var messageTotalNum = 0
    private var pageSize = 20
    /**
     * Page of the most recent request, starting at 1; it is raised before dispatching so the
     * response handler can tell a first page from a later one.
     */
    var page = 1

    private val messageDetailAdapter = FutureMessageDetailNewAdapter()

    /**
     * Binds the login launcher to this activity and routes its result to loginResultListener.
     */
    override fun onDelegate(savedInstanceState: Bundle?) {
        loginLauncher.init(this, this)
        loginLauncher.setListener(loginResultListener)
    }

    private val loginResultListener = object : LoginLauncher.OnLoginResultListener {
        override fun onLoginResult(isLogin: Boolean, requestCode: Int) {
            if (isLogin) {
                // After a successful login, onUiCreate runs again, now passes the login check and
                // loads the first page.
                onUiCreate(null)
            } else {
                finish()
            }
        }
    }


    override fun onUiState(state: FutureMessageState) {
        when (state) {
            is FutureMessageState.GetMySystemMsgInfoUiState -> {
                initMessageList(state)
            }
        }
    }

    override fun onObserver() {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showToast(effect: ToastEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiReady() {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            finish()
        }
        if (!fosUserRepository.isLogin()) {
            loginLauncher.launcher()
            return
        }
        bind.rvMessageContent.adapter = messageDetailAdapter
        messageDetailAdapter.setLoadMoreListener {
            // Stops once loaded rows cover the total: with pageSize 20 and total 45, page 2 gives
            // 40 < 45 and loads page 3, then 60 >= 45 stops.
            if (messageTotalNum == 0 || page * pageSize >= messageTotalNum) {
                return@setLoadMoreListener
            }
            page += 1
            vm.dispatchEvent(
                FutureMessageEvent.GetMySystemMsgInfo(
                    page,
                    pageSize
                )
            )
        }

        vm.dispatchEvent(
            FutureMessageEvent.GetMySystemMsgInfo(
                page,
                pageSize
            )
        )
        //设置消息已读
        vm.dispatchEvent(FutureMessageEvent.InitClearSystemFutureMsg)
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun createFosNavModule(): IFosNavModule? {
        return null
    }

    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    private fun initMessageList(state: FutureMessageState.GetMySystemMsgInfoUiState) {
        messageTotalNum = state.body.total
        // Page 1 replaces the list, so a fresh load drops old rows; later pages append.
        if (page == 1) {
            messageDetailAdapter.refresh(state.body.data)
        } else {
            messageDetailAdapter.loadMore(state.body.data)
        }
    }

    companion object {
        private const val TAG = "FosFutureMessageActivity"
        fun startNewPage(context: Context) {
            val intent = Intent(context, FosFutureMessageActivity::class.java)
            context.startActivity(intent)
        }
    }
}
