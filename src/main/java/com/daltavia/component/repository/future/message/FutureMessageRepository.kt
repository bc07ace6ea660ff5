/*
 * Wraps the message endpoints of the injected ApiService's messageApi. Each method passes its
 * arguments on unchanged and returns what that call returns, with no caching. The only state held
 * here is newPush, a shared event flag.
 */
package com.daltavia.component.repository.future.message

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.repository.FosRepository
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.data.me.AddUserFollowBody
import org.koin.java.KoinJavaComponent.inject

class FutureMessageRepository : FosRepository() {
    companion object {
        private const val TAG = "FutureMessageRepository"
    }

    /**
     * Koin resolves this on first access, not at construction. If ApiService has no definition,
     * the failure shows up only when a method is first called.
     */
    private val apiService: ApiService by inject(ApiService::class.java)

    /**
     * It starts out holding Event(false), so an observer gets a non-null value as soon as it
     * becomes active.
     */
    val newPush = MutableLiveData<Event<Boolean>>(Event(false))

    fun getFutureMsgList(type: Int, page: Int, pagesize: Int) = apiService.messageApi.getFutureMsgList(type, page, pagesize)

    fun getMyUnReadMsgNum() =
        apiService.messageApi.getFutureUnReadMsgNum()

    fun getSystemFutureMsgList(page: Int, pagesize: Int) =
        apiService.messageApi.getMySystemMsgInfo(page, pagesize)

    fun addUserFollow(data: AddUserFollowBody) = apiService.messageApi.addUserFollow(data)

    fun initReadFutureMsg(type: String, msgid: String) =
        apiService.messageApi.readFutureMsg(type, msgid)

    fun initClearSysMsgUnread() = apiService.messageApi.clearSysMsgUnread()

    fun deleteMsg(type: String, msgid: String) =
        apiService.messageApi.deleteMsg(type, msgid)

}
