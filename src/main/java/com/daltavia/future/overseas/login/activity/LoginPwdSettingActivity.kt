/*
 * Screen host for the login password flow. It hands navigation to a module built on the
 * fos_future_login_pwd_nav graph and gets LoginViewModel from Koin. Message effects become a
 * dismissible dialog and toast effects become blue toasts. Loading effects, state updates and
 * every lifecycle hook are left empty, so the screen's work happens in the fragments of the
 * navigation graph.
 */
package com.daltavia.future.overseas.login.activity

import android.os.Bundle
import android.view.Gravity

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

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginPwdSettingActivity :
  FosDelegateFlowActivity<FosFutureLogineActivityLoginBinding, LoginState, LoginViewModel>() {
  /**
   * Resolved lazily through Koin's viewModel delegate, so the instance is tied to this activity's
   * ViewModel store.
   */
  override val vm: LoginViewModel by viewModel()

  override fun createFosNavModule(): IFosNavModule {
    // Pairs the nav_login_fragment container with the password nav graph and targets
    // futureLoginPasswordFragment within it.
    return FosCustomTargetNavModule(
      R.id.nav_login_fragment,
      R.navigation.fos_future_login_pwd_nav,
      R.id.futureLoginPasswordFragment
    )
  }

  /**
   * Back closes the whole activity and reports the press as consumed.
   */
  override fun handleBackPressed(): Boolean {
    finish()
    return true
  }

  override fun showMessage(effect: MessageEffect) {
    // One-button dialog with a black background and centered text; its confirm button only
    // dismisses it.
    FosDialog.Builder(this)
      .setBackGroudColor(FosDialog.Color.BLACK)
      .setMessage(effect.getString())
      .setGravity(Gravity.CENTER)
      .setPositiveButton(getString(com.daltavia.future.resource.R.string.fos_res_sure), object : IDialog.OnClickListener {
        override fun onClick(dialog: IDialog) {
          dialog.dismissDialog()
        }
      })
      .show()
  }

  override fun showToast(effect: ToastEffect) = FosToast.showBlue(effect.getString())
  override fun showLoading(effect: LoadingEffect) {}
  override fun onUiCreate(savedInstanceState: Bundle?) {}
  override fun onObserver() {}
  override fun onUiReady() {}
  override fun onUiPause() {}
  override fun onUiDestroy() {}
  override fun onUiState(state: LoginState) {}
  override fun onHandleEffect(effect: UiEffect) {}
  override fun onDelegate(savedInstanceState: Bundle?) {}

  companion object {
    private const val TAG = "LoginActivity"
  }
}
