/*
 * Base view model that runs work through three streams: events go into a shared flow that one
 * coroutine drains into onHandleEvent, states are published on a shared flow, and one-off effects
 * pass through a buffered channel. Each dispatch method launches in viewModelScope, so callers
 * need not suspend. callApi brackets a network flow with loading effects.
 */
package com.daltavia.kit.component.base.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.daltavia.kit.component.extend.FosApiViewModelExtends
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.IBaseResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

abstract class FosFlowViewModel<Event : UiEvent, State : UiState> : ViewModel(), FosApiViewModelExtends {

    companion object {
        private const val TAG = "FlowViewModel"
    }

    private val event = MutableSharedFlow<Event>()

    /**
     * Each effect waits until a collector takes it and reaches that one only, so a screen made
     * anew gets no earlier effect again.
     */
    private val _effect = Channel<UiEffect>(Channel.BUFFERED)
    val effect: Flow<UiEffect> = _effect.receiveAsFlow()

    internal val _state = MutableSharedFlow<State>()
    val state: SharedFlow<State> = _state.asSharedFlow()

    /**
     * Started once per instance; events are handled one at a time, in arrival order, as collect
     * awaits onHandleEvent before taking the next.
     */
    init {
        viewModelScope.launch {
            event.collect {
                onHandleEvent(it)
            }
        }
    }

    protected abstract suspend fun onHandleEvent(event: Event)

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun dispatchEvent(event: Event): Job = viewModelScope.launch { this@FosFlowViewModel.event.emit(event) }

    /**
     * A null state emits nothing, yet a Job is still returned.
     */
    fun dispatchState(state: State?): Job = viewModelScope.launch {
        state?.let { this@FosFlowViewModel._state.emit(it) }
    }

    fun <T : UiEffect> dispatchEffect(effect: T): Job = viewModelScope.launch { this@FosFlowViewModel._effect.send(effect) }

    suspend fun <T : IBaseResult<*>> Flow<ApiResponse<T>>.callApi(success: (ApiSuccessResponse<T>) -> Unit) {
        // Only the upstream runs on IO; onStart and onCompletion come after flowOn and run in the
        // caller's context.
        flowOn(Dispatchers.IO)
            .onStart {
                dispatchEffect(LoadingEffect(isLoading = true))
            }.onCompletion {
                // Runs on normal end, error or cancellation, so loading is switched off in each
                // case.
                dispatchEffect(LoadingEffect(isLoading = false))
            }.collect { response ->
                val successResponse = onApiResponse(response) ?: return@collect
                // Reached only when onApiResponse gives a non-null success response.
                success(successResponse)
            }
    }

    /**
     * The extension and this member would share one JVM signature, since the receiver becomes the
     * first parameter, so this name avoids the clash.
     */
    @JvmName("callApiWithFlow")
    suspend fun <T : IBaseResult<*>> callApi(flow: Flow<ApiResponse<T>>, success: (ApiSuccessResponse<T>) -> Unit) =
        flow.callApi(success)
}
