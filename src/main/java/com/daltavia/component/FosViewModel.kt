/*
 * Base view model that turns failed API responses into user messages: onApiResponse passes each
 * response to checkApiResponse, whose error callback yields a string resource that is resolved and
 * dispatched as a MessageEffect.
 */
package com.daltavia.component

import androidx.annotation.StringRes
import com.daltavia.component.extends_.checkApiResponse
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.base.flow.FosFlowViewModel
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.data.IBaseResult
import org.koin.java.KoinJavaComponent

/**
 * @ClassName: FosViewModel
 */
abstract class FosViewModel<E : UiEvent, S : UiState> : FosFlowViewModel<E, S>() {

    companion object {
        private const val TAG = "FosViewModel"
    }

    fun dispatchApiErrorMessage(@StringRes res: Int) {
        // The inject delegate resolves through Koin when the service is first read on the next
        // line, so ComponentService must be registered before any error is dispatched.
        val service: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)
        dispatchEffect(MessageEffect(service.getString(res)))
    }

    override suspend fun <T : IBaseResult<*>> onApiResponse(response: ApiResponse<T>): ApiSuccessResponse<T>? {
        return response.checkApiResponse(error = { message -> dispatchApiErrorMessage(res = message) })
    }

}
