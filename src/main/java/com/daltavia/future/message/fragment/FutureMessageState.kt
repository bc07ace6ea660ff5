package com.daltavia.future.message.fragment

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.result.FosBooleanResult
import com.daltavia.module.api.result.message.FosMessageNullResult
import com.daltavia.module.api.result.message.MessageEntityResult
import com.daltavia.module.api.result.message.MessageUnReadResult
import com.daltavia.module.api.result.message.SystemMessageResult

/**
 * One state per FutureMessageEvent answer; each carries the server's result as received.
 */
interface FutureMessageState : UiState {

    data class GetFutureMsgListUiState(val body: MessageEntityResult) : FutureMessageState

    data class GetFutureMsgUnReadNumUiState(val body: MessageUnReadResult) : FutureMessageState

    data class GetMySystemMsgInfoUiState(val body: SystemMessageResult) : FutureMessageState

    data class AddUserFollowUiState(val data: FosBooleanResult) : FutureMessageState

    data class InitReadFutureMsgUiState(val data: FosMessageNullResult) : FutureMessageState

    data class InitClearFutureMsgUiState(val data: FosMessageNullResult) : FutureMessageState

    data class DeleteMessageUiState(val data: FosMessageNullResult) : FutureMessageState
}
