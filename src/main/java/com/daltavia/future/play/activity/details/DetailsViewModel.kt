/*
 * Turns details-screen events into repository calls and sends each response to the screen as a
 * state or an effect. SearchApp only updates the packageName flow. Each of the other three events
 * calls one FutureDetailsRepository method and handles the response inside that call's callApi
 * callback.
 */
package com.daltavia.future.play.activity.details

import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.play.FutureDetailsRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.module.api.data.play.DetailsData
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent

class DetailsViewModel : FosViewModel<DetailsEvent, DetailsUiState>() {

	companion object {
		private const val TAG = "DetailsViewModel"
	}

	/**
	 * Koin resolves the repository lazily, on its first use.
	 */
	private val fosRepository: FutureDetailsRepository by KoinJavaComponent.inject(FutureDetailsRepository::class.java)

	val detailData = MutableStateFlow<DetailsData?>(null)

	val packageName = MutableStateFlow("")

	override suspend fun onHandleEvent(event: DetailsEvent) {
		when (event) {
			is DetailsEvent.SearchApp -> {
				packageName.emit(event.packageName)
			}

			is DetailsEvent.CallGetGoodById -> callApiGetGoodById(event)
			is DetailsEvent.GetAll -> callApiGetAll(event)
			is DetailsEvent.GetDownAppIncr -> callApiDownAppIncr(event)
		}
	}

	private suspend fun callApiGetGoodById(event: DetailsEvent.CallGetGoodById) {
		fosRepository.getGoodById(event.packageName).callApi {
			// When data is null, the server's message is sent as a MessageEffect, and no
			// GetGoodById state is dispatched.
			if (it.body.data != null) {
				dispatchState(DetailsUiState.GetGoodById(it.body.data))
			} else {
				dispatchEffect(MessageEffect(it.body.message))
			}
		}
	}

	private suspend fun callApiGetAll(event: DetailsEvent.GetAll) {
		fosRepository.getAll(event.appId, event.rows, event.page, event.sord).callApi {
			// Data is forwarded even when it is null, so the observer must handle that case.
			dispatchState(DetailsUiState.GetAll(it.body.data))

		}
	}

	private suspend fun callApiDownAppIncr(event: DetailsEvent.GetDownAppIncr) {
		fosRepository.getDownAppIncr(event.appId).callApi {
			// Null or empty data dispatches nothing, not even an effect. The state itself carries
			// none of the returned data.
			if (!it.body.data.isNullOrEmpty()) {
				dispatchState(DetailsUiState.GetDownAppIncr)
			}
		}
	}
}
