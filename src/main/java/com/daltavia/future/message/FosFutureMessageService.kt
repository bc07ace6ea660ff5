/*
 * Module entry point for messages. It registers a shared FutureMessageRepository and a
 * MessageViewModel factory with Koin. It does nothing at init, reports a single process, and opens
 * the system message list on request.
 */
package com.daltavia.future.message

import android.app.Application
import android.content.Context

import com.daltavia.component.FosModuleService
import com.daltavia.component.repository.future.message.FutureMessageRepository
import com.daltavia.future.message.activity.list.FosFutureMessageActivity
import com.daltavia.future.message.fragment.MessageViewModel
import com.daltavia.service.services_impl.IFosFutureMessageService

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class FosFutureMessageService : FosModuleService, IFosFutureMessageService {

    companion object {
        private const val TAG = "FosFutureMessageService"
    }

    override fun getKoinModule() = module {
        // single makes one FutureMessageRepository that every resolution within the Koin container
        // shares.
        single { FutureMessageRepository() }
        // viewModel creates a MessageViewModel per owning screen, and it survives configuration
        // changes instead of being shared app-wide.
        viewModel { MessageViewModel() }
    }

    override fun init(application: Application) {

    }

    /**
     * Returning false declares that this module runs in a single process.
     */
    override fun isMultiProcess() = false

    /**
     * 系统消息列表页
     */
    override fun intentSystemMessageListPage(context: Context) = FosFutureMessageActivity.startNewPage(context)
}
