package com.daltavia.future.message.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.message.FutureMessageRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.kit.network.extends_.asLiveData
import com.daltavia.module.api.data.me.AddUserFollowBody
import org.koin.java.KoinJavaComponent

class MessageViewModel: FosViewModel<FutureMessageEvent, FutureMessageState>() {

    private val futureMessageRepository: FutureMessageRepository by KoinJavaComponent.inject(FutureMessageRepository::class.java)

    val messageRead =  MutableLiveData<Boolean>();

    /** 获取推送消息 */
    val newPushArrived: LiveData<Event<Boolean>> = futureMessageRepository.newPush.asLiveData()

    var page = 1
    var pageNum = 20


    override suspend fun onHandleEvent(event: FutureMessageEvent) {
        when (event) {
            is FutureMessageEvent.GetFutureMsgList ->getMessageList(event)
            is FutureMessageEvent.GetFutureUnReadMsgNum ->getMyUnReadMsgNum()
            is FutureMessageEvent.GetMySystemMsgInfo ->getMySystemMsgInfo(event)
            is FutureMessageEvent.AddUserFollow ->addUserFollow(event)
            is FutureMessageEvent.InitReadFutureMsg ->initReadFutureMsg(event)
            is FutureMessageEvent.InitClearSystemFutureMsg ->initClearUnReadFutureMsg()
            is FutureMessageEvent.DeleteMessage ->initDeleteMessage(event)
        }
    }

    /** 获取消息列表 */
    private suspend fun getMessageList(event: FutureMessageEvent.GetFutureMsgList) {
        futureMessageRepository.getFutureMsgList(event.type,event.page,event.pagesize).callApi {
            if (it.body.isSuccess) {
                dispatchState(FutureMessageState.GetFutureMsgListUiState(it.body))
            } else {
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }

    /** 首页消息总条数 */
    private suspend fun getMyUnReadMsgNum() {
        futureMessageRepository.getMyUnReadMsgNum().callApi {
            if (it.body.isSuccess) {
                dispatchState(FutureMessageState.GetFutureMsgUnReadNumUiState(it.body))
            } else {
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }


    /** 获取通知信息 */
    private suspend fun getMySystemMsgInfo(event: FutureMessageEvent.GetMySystemMsgInfo) {
        futureMessageRepository.getSystemFutureMsgList(event.page,event.pagesize).callApi {
            if (it.body.isSuccess) {
                dispatchState(FutureMessageState.GetMySystemMsgInfoUiState(it.body))
            } else {
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }

    /** 关注这个人 */
    private suspend fun addUserFollow(event: FutureMessageEvent.AddUserFollow) {
        val body = AddUserFollowBody(event.id,event.state)
        futureMessageRepository.addUserFollow(body).callApi {
            if (it.body.isSuccess) {
                dispatchState(FutureMessageState.AddUserFollowUiState(it.body))
            } else {
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }

    /** 改变未读信息 */
    private suspend fun initReadFutureMsg(event: FutureMessageEvent.InitReadFutureMsg) {
        futureMessageRepository.initReadFutureMsg(event.type,event.msgid).callApi {
            if (it.body.isSuccess) {
                dispatchState(FutureMessageState.InitReadFutureMsgUiState(it.body))
            } else {
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }

    /** 清除系统未读消息 */
    private suspend fun initClearUnReadFutureMsg() {
        futureMessageRepository.initClearSysMsgUnread().callApi {
            if (it.body.isSuccess) {
                dispatchState(FutureMessageState.InitClearFutureMsgUiState(it.body))
                if (!it.body.result){
                    messageRead.postValue(true)
                }
            } else {
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }

    /** 删除消息 */
    private suspend fun initDeleteMessage(event: FutureMessageEvent.DeleteMessage) {
        futureMessageRepository.deleteMsg(event.type,event.msgid).callApi {
            if (it.body.isSuccess) {
                dispatchState(FutureMessageState.DeleteMessageUiState(it.body))
                if (!it.body.result){
                    messageRead.postValue(true)
                }
            } else {
                dispatchEffect(MessageEffect(it.body.message))
            }
        }
    }

    companion object {
        private const val TAG = "FutureMessageViewModel"
    }

}
