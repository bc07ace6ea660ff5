/*
 * Sends a comment to FutureEvaluationRepository and turns the reply into either a success state or
 * an error message for the activity. The activity stores the loaded profile in signData and checks
 * it before dispatching. Nothing in this class reads signData.
 */
package com.daltavia.future.play.activity.evaluation

import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.play.FutureEvaluationRepository
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.signsdk.api.data.ProfileData
import org.koin.java.KoinJavaComponent.inject

class EvaluationViewModel : FosViewModel<EvaluationEvent, EvaluationUiState>() {

    private val fosRepository: FutureEvaluationRepository by inject(
        FutureEvaluationRepository::class.java
    )

    var signData: ProfileData? = null

    override suspend fun onHandleEvent(event: EvaluationEvent) {
        when (event) {
            is EvaluationEvent.GetAddComment -> {
                callApiAddComment(event)
            }
        }
    }

    private suspend fun callApiAddComment(event: EvaluationEvent.GetAddComment) {
        // A null message is sent as an empty string. A code of 200 dispatches the success state.
        // Any other code dispatches a MessageEffect with the server's message, which the activity
        // shows in a dialog.
        fosRepository.getAddComment(event.appId, event.msg ?: "", event.number).callApi(
            { it ->
                if (it.body.code == 200) {
                    dispatchState(EvaluationUiState.GetAddComment(it.body.code))
                } else {
                    dispatchEffect(MessageEffect(it.body.message))
                }
            }
        )
    }

    companion object {
        private const val TAG = "EvaluationViewModel"
    }
}
