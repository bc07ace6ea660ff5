/*
 * Hosts the login flow: a navigation graph aimed at the SMS login fragment, with the view model
 * supplying Google sign-in support. On creation it initialises the Google repository and reads the
 * requested AccountLogin from the event service, and it releases the repository on destroy. When
 * login succeeds it may open the home screen, then returns RESULT_OK and closes. It draws loading,
 * dialog and toast effects itself, and shows repository messages as toasts.
 */
package com.daltavia.future.overseas.login.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import com.daltavia.component.delegate.login.DelegateLoginResult
import com.daltavia.component.delegate.login.IDelegateLoginResult
import com.daltavia.component.dialog.FosDialog
import com.daltavia.component.dialog.IDialog
import com.daltavia.future.overseas.login.R
import com.daltavia.future.overseas.login.databinding.FosFutureLogineActivityLoginBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.navigation.module.FosCustomTargetNavModule
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.AccountLogin
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LoginActivity : FosDelegateFlowActivity<
        FosFutureLogineActivityLoginBinding,
        LoginState,
        LoginViewModel
        >(), IDelegateLoginResult by DelegateLoginResult() {
    companion object {
        private const val TAG = "LoginActivity"
    }

    override val vm: LoginViewModel by viewModel()
    // Stays FINISH until onUiCreate replaces it with the published login type.
    private var intentType: AccountLogin = AccountLogin.FINISH
    override fun createFosNavModule(): IFosNavModule? {
        // The first id is the navigation host view, the second the graph, and the third the SMS
        // destination the module targets.
        return FosCustomTargetNavModule(
            R.id.nav_login_fragment, R.navigation.fos_future_login_nav,
            R.id.futureLoginSmsFragment
        )
    }

    override fun onDelegate(savedInstanceState: Bundle?) {


    }

    // HOME (signing in again after every screen closed) opens the home screen, so the app keeps one.
    override fun Activity.onLoginSuccess() {
        // Because this is an extension on Activity, setResult and finish act on the receiver the
        // delegate passes in. RESULT_OK lets callers that used startActivityForResult or a result
        // launcher see the success.
        if (intentType == AccountLogin.HOME) FosServiceFactory.getInstance().futureService.intentHomeActivity(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onObserver() {
        // Each message the Google repository emits is shown as a plain toast.
        vm.googleRepository().message.observerEvent(this){
            FosToast.show(this,it)
        }
    }

    override fun onUiState(state: LoginState) {


    }

    override fun onUiReady() {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // Must run before checkGoogleService below; the matching release is in onUiDestroy.
        vm.googleRepository().init(this)
        // as? turns a null or non-AccountLogin value into FINISH rather than throwing.
        intentType =
            FosServiceFactory.getInstance().eventService.loginTypeEvent.value as? AccountLogin
                ?: AccountLogin.FINISH
        // checkGoogleService runs on every creation with true as its second argument, and its
        // result is only logged.
        Log.i(
            TAG,
            "onUiReady: has google service ${vm.googleRepository().checkGoogleService(this, true)}"
        )
    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {
        vm.googleRepository().release()
    }


    override fun onHandleEffect(effect: UiEffect) {

    }

    override fun handleBackPressed(): Boolean {
        // Back on the SMS destination, matched by label ignoring case, closes the activity. On any
        // other destination, or when the label is null, it pops the back stack, and returning true
        // reports the press as handled.
        when {
            "FutureLoginSmsFragment".equals(
                navController.currentDestination?.label?.toString(),
                ignoreCase = true
            ) -> finish()
            else -> navController.popBackStack()
        }
        return true
    }


    override fun showLoading(effect: LoadingEffect) {
        // GONE also removes the loading view from layout while it is hidden.
        bind.viewLoading.visibility = if (effect.isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showMessage(effect: MessageEffect) {
        // Builds a black, centred dialog whose single confirm button only dismisses it.
        FosDialog.Builder(this)
            .setBackGroudColor(FosDialog.Color.BLACK)
            .setMessage(effect.getString())
            .setGravity(Gravity.CENTER)
            .setPositiveButton(
                getString(com.daltavia.future.resource.R.string.fos_res_sure),
                listener = object : IDialog.OnClickListener {
                    override fun onClick(dialog: IDialog) {
                        dialog.dismissDialog()
                    }

                }).show()
    }

    override fun showToast(effect: ToastEffect) {
        FosToast.showBlue(effect.getString())
    }

}
