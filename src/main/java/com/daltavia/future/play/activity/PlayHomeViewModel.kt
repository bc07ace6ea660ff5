/*
 * Holds home-screen state read by the activity: the requested start tab as LiveData, and a tab
 * index flow that starts at -1. Every HomeEvent is ignored.
 */
package com.daltavia.future.play.activity

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.future.play.fragment.HomeEvent
import com.daltavia.future.play.fragment.HomeUiState
import kotlinx.coroutines.flow.MutableStateFlow

class PlayHomeViewModel : FosViewModel<HomeEvent, HomeUiState>() {

    val startTab = MutableLiveData<Int>()

    val tabIndex = MutableStateFlow(-1)

    override suspend fun onHandleEvent(event: HomeEvent) {
    }
}
