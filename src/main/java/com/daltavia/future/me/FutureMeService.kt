/*
 * Connects the personal-profile feature to the host app as a pluggable module. It declares Koin
 * definitions for the feature's view models and one repository. It also implements
 * IPersonalService, so other modules can open the other-user and user-info screens without
 * referencing those activities directly. Startup does nothing, and the module reports itself as
 * single-process.
 */
package com.daltavia.future.me

import android.app.Application
import android.content.Context
import android.content.Intent
import com.daltavia.component.FosModuleService
import com.daltavia.future.me.activity.arzone.ARZoneViewModel
import com.daltavia.future.me.activity.other.OtherInfoActivity
import com.daltavia.future.me.activity.other.OtherInfoViewModel
import com.daltavia.future.me.activity.setting.SettingFlowViewModel
import com.daltavia.future.me.activity.user.UserInfoActivity
import com.daltavia.future.me.fragment.coin.MeCoinViewModel
import com.daltavia.future.me.fragment.me.MeViewModel
import com.daltavia.future.me.fragment.me.follow.FollowVideoModel
import com.daltavia.future.me.fragment.me.video.UserVideoViewModel
import com.daltavia.future.me.fragment.vip.VipFlowViewModel
import com.daltavia.future.me.repository.VipFlowRepository
import com.daltavia.service.services_impl.IPersonalService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class FutureMeService : FosModuleService, IPersonalService {

    companion object {
        private const val TAG = "FutureMeService"
    }

    override fun init(application: Application) {
    }

    override fun isMultiProcess(): Boolean = false

    /**
     * Keeps the interface's default process name, which fits isMultiProcess returning false.
     */
    override fun getProcessName(): String {
        return super.getProcessName()
    }

    /**
     * Builds a new Module on every call, so each call returns a fresh set of definitions.
     */
    override fun getKoinModule(): Module = module {
            // Koin's viewModel definitions go through the Android ViewModel store, so each owner
            // keeps one instance across configuration changes.
            viewModel { MeViewModel() }
            viewModel { SettingFlowViewModel() }
            viewModel { VipFlowViewModel() }
            viewModel { ARZoneViewModel() }
            viewModel { OtherInfoViewModel() }
            viewModel { FollowVideoModel() }
            viewModel { UserVideoViewModel() }
            // A factory definition gives every injection point its own new VipFlowRepository
            // rather than a shared one.
            factory { VipFlowRepository() }
            viewModel { MeCoinViewModel() }
        }

    override fun intentOtherInfo(context: Context, targetUsers: String) {
        val intent = Intent(context, OtherInfoActivity::class.java)
        // The target id travels only as the "targetUsers" string extra, so the receiving screen
        // must read that exact key.
        intent.putExtra("targetUsers", targetUsers)
        context.startActivity(intent)
    }

    override fun intentUserInfo(context: Context, targetUsers: String) {
        val intent = Intent(context, UserInfoActivity::class.java)
        context.startActivity(intent)
    }

    @Deprecated(message = "使用 IDelegateNetwork")
    override fun checkNetwork(successBlock: () -> Unit, failBlock: (() -> Unit)?) {
        // Passes both callbacks unchanged to the interface's default implementation, including a
        // null failBlock.
        super.checkNetwork(successBlock, failBlock)
    }
}
