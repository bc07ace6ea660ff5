/*
 * Lets the user set a new password after SMS verification. Phone, SMS code and country code come
 * from the navigation arguments, and the new password is checked locally before being sent to the
 * user repository's resetPwd. On success the screen shows the result message, navigates to the
 * login destination and stores the phone as the account phone. A LiveData flag, observed in
 * onObserver, switches the password field and eye icon between hidden and plain text.
 */
package com.daltavia.future.overseas.login.fragment

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.R
import com.daltavia.future.overseas.login.activity.LoginState
import com.daltavia.future.overseas.login.activity.LoginViewModel
import com.daltavia.future.overseas.login.databinding.FosFutrueResetPasswordFragmentLoginBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.callback.OnFosBooleanCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject

class FutureResetPasswordFragment : FosDelegateFlowFragment<FosFutrueResetPasswordFragmentLoginBinding, LoginState, LoginViewModel>() {
    companion object {
        private const val TAG = "FutureForgetPasswordFragment"
    }

    private val showPsd = MutableLiveData(false)

    /**
     * Filled in onUiCreate; it is sent to resetPwd and later saved as the account phone.
     */
    var phone: String = ""
    private var smscode: String = ""
    private var countrycode: String = ""

    override val vm: LoginViewModel by viewModel()
    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)
    override fun onUiCreate(savedInstanceState: Bundle?) {
        // The three argument values are read once and passed to resetPwd unchanged.
        phone = requireArguments().getString("phone") + ""
        smscode = requireArguments().getString("smscode") + ""
        countrycode = requireArguments().getString("countrycode") + ""

        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        bind.btnNext.setOnClickListener {

            // Password must be at least 8 characters long
            if (bind.etPassword.text.isNullOrEmpty() || bind.etPassword.text.toString().length < 8) {
                FosToast.showBlue(com.daltavia.future.resource.R.string.fos_module_login_10)
                return@setOnClickListener
            }
            // The result comes back asynchronously through onResult, so nothing after this call
            // may depend on the reset having finished.
            fosUserRepository.resetPwd(phone, smscode, bind.etPassword.text.toString(), countrycode, object : OnFosBooleanCallback {
                override fun onResult(fosCode: FosCode, data: Boolean) {
                    FosLog.d(TAG, "fos code = $fosCode ", "data = $data")
                    // On failure the code's message is shown, and the user stays on this screen to
                    // try again.
                    if (fosCode != FosCode.SUCCESS) {
                        FosToast.showBlue(fosCode.message, 0)
                        return
                    }
                    FosToast.showBlue(fosCode.message)
                    checkIntentValue()
                    // The phone is stored as the account phone only on the success path.
                    FosServiceFactory.getInstance().store.app.accountPhone = phone
                }
            })
        }

        bind.ivShowPsd.setOnClickListener {
            // The flag starts as false, so the `!!` always sees a value, and each tap flips it.
            showPsd.value = !showPsd.value!!
        }
    }

    override fun onUiState(state: LoginState) {
    }

    /**
     * Called only after a successful reset, to go to the login destination.
     */
    fun checkIntentValue() {
        findNavController().navigate(R.id.nav_futureLoginFragment)
    }

    override fun onUIHide() {

    }

    override fun onUIShow() {
    }

    override fun onObserver() {
        // The observer is bound to the fragment's lifecycle; true shows plain text with the "show"
        // icon, false masks the text.
        showPsd.observe(this) {
            if (it) {
                bind.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                bind.ivShowPsd.setImageResource(com.daltavia.future.resource.R.drawable.fos_res_ic_show_psd)
            } else {
                bind.ivShowPsd.setImageResource(com.daltavia.future.resource.R.drawable.fos_res_ic_hide_psd)
                bind.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onUiReady() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

}
