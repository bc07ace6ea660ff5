/*
 * Holds the me screen's profile: getProfile asks the Koin-injected user repository to refresh and
 * publishes whatever its callback delivers into profileData, while isLogin checks the repository's
 * stored profile synchronously. UI events are accepted but do nothing.
 */
package com.daltavia.future.me.fragment.me

import androidx.lifecycle.MutableLiveData
import com.daltavia.component.FosViewModel
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import org.koin.java.KoinJavaComponent

class MeViewModel : FosViewModel<UiEvent, UiState>() {
    companion object {
        private const val TAG = "MeViewModel"
    }

    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    val profileData = MutableLiveData<ProfileData>()

    override suspend fun onHandleEvent(event: UiEvent) {

    }

    fun getProfile() {
        fosUserRepository.refreshProfile(object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                // fosCode is not checked, so a null profile is posted as is; setting value
                // requires this callback to run on the main thread.
                profileData.value = data
            }
        })
    }

    fun isLogin() = fosUserRepository.getProfile() != null
}
