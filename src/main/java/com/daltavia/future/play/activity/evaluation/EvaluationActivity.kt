/*
 * Lets the user write a comment and give a star rating for an app, then submits both to the
 * server. onUiCreate reads the app's packageName from the intent and asks the user repository to
 * refresh the profile, which is stored in the ViewModel. Taps on submit send a GetAddComment event
 * to the ViewModel, but only once that profile has arrived. A 200 result comes back as a state
 * that shows a toast and closes the screen. Any other code comes back as a message effect, which
 * is shown in a dialog whose confirm button also closes the screen.
 */
package com.daltavia.future.play.activity.evaluation

import android.view.Gravity
import com.daltavia.component.FosActivity
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.play.databinding.FosFuturePlayActivityEvaluationBinding
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * @Description: 评论和评分
 */
class EvaluationActivity : FosActivity<FosFuturePlayActivityEvaluationBinding, EvaluationUiState, EvaluationViewModel>() {

    override val vm: EvaluationViewModel by viewModel()

    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)

    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun onUiState(state: EvaluationUiState) {
        when (state) {
            is EvaluationUiState.GetAddComment -> {
                // Only a 200 result counts as success; any other code leaves the screen open.
                if (state.code != 200) return
                FosToast.showBlack(this, "评论成功")
                finish()
            }
        }
    }

    override fun onUiCreate() {
        bind.btnPlayEvaluationBack.setOnClickListener {
            finish()
        }
        val packageName = intent.getStringExtra("packageName")
        // The profile loads asynchronously. Until a successful, non-null result is stored,
        // vm.signData stays null and the guard on submit ignores taps.
        fosUserRepository.refreshProfile(object : OnFosProfileCallback {
            override fun onResult(code: FosCode, data: ProfileData?) {
                if (code == FosCode.SUCCESS && data != null) {
                    vm.signData = data
                }
            }

        })

        bind.tvSubmit.setOnClickListener {
            if (vm.signData == null) return@setOnClickListener
            // A missing packageName extra is sent as an empty app id. The rating is passed as the
            // raw RatingBar float, for example 3.5.
            vm.dispatchEvent(
                EvaluationEvent.GetAddComment(
                    packageName ?: "",
                    bind.etAppEvaluation.text?.toString(),
                    bind.rbScore.rating
                )
            )
        }
    }

    override fun onObserverData() {

    }

    override fun onUiReady() {

    }

    override fun onUiPause() {}

    override fun onUiDestroy() {}

    override fun showLoading(effect: LoadingEffect) {

    }

    /**
     * Server failure messages from the ViewModel appear here; confirming the dialog closes the
     * screen.
     */
    override fun showMessage(effect: MessageEffect) {
        FosDialog.Builder(this)
            .setBackGroudColor(FosDialog.Color.BLACK)
            .setMessage(effect.getString())
            .setGravity(Gravity.CENTER)
            .setPositiveButton("确认", object : IDialog.OnClickListener {
                override fun onClick(dialog: IDialog) {
                    finish()
                }
            }).show()
    }

    override fun showToast(effect: ToastEffect) {
        // A non-empty toast effect closes the screen without displaying its text, and an empty one
        // is ignored.
        if (effect.getString().isNullOrEmpty()) return
        finish()
    }

    override fun handleBackPressed() {
        finish()
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Losing connectivity opens the future service's network-error screen; regaining a network
        // does nothing here.
        if (networkType.hasNetwork()) return
        FosServiceFactory.instance.futureService.intentNetworkError(this)
    }

    companion object {
        private const val TAG = "EvaluationActivity"
    }
}
