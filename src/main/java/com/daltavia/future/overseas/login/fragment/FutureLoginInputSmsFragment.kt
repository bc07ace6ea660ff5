/*
 * Runs the SMS-code step of phone login: it requests a code as soon as its UI is created, shows a
 * resend countdown, and turns a six-digit entry into a login call on FosUserRepository. Button and
 * input listeners set in onUiCreate feed the smsCode field, which checkSubmitEnable and
 * checkToLogin read. A Google sign-in result set up in onUiReady reaches signListener and then
 * thirdpartyLogin, which either logs in by SMS or opens ThirdBindPhonePop when the profile has no
 * phone. Every successful path stores the returned phone in the app store and then calls
 * onLoginSuccess, which the class takes from DelegateLoginResult.
 */
package com.daltavia.future.overseas.login.fragment

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.daltavia.component.delegate.login.DelegateLoginResult
import com.daltavia.component.delegate.login.IDelegateLoginResult
import com.daltavia.component.launcher.CountryCodeLauncher
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.view.SmsCodeInputView
import com.daltavia.future.overseas.login.activity.LoginEvent
import com.daltavia.future.overseas.login.activity.LoginState
import com.daltavia.future.overseas.login.activity.LoginViewModel
import com.daltavia.future.overseas.login.constants.LoginType
import com.daltavia.future.overseas.login.databinding.FosFutrueLoginInputSmsBinding
import com.daltavia.future.overseas.login.pop.ThirdBindPhonePop
import com.daltavia.future.overseas.login.repository.GoogleServiceRepository
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.extend.getColor
import com.daltavia.kit.component.extend.scopeRepeatCollect
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.security.FosSecurity
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * Login-result behaviour comes from delegating IDelegateLoginResult to a new DelegateLoginResult,
 * so onLoginSuccess calls below go to that object.
 */
class FutureLoginInputSmsFragment : FosDelegateFlowFragment<FosFutrueLoginInputSmsBinding, LoginState, LoginViewModel>(),
    IDelegateLoginResult by DelegateLoginResult() {
    override val vm: LoginViewModel by viewModel()


    companion object {
        private const val TAG = "FutureLoginInputSmsFragment"
        private const val REQUEST_CODE_POP_WINDOW = 2
    }

    /**
     * Koin resolves this lazily, on first use inside a login call, not when the fragment is built.
     */
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    private val countryCodeLauncher = CountryCodeLauncher()
    /**
     * Only REQUEST_CODE_POP_WINDOW is routed, to the bind-phone pop; an empty code or any other
     * request code is ignored, and nothing happens if the pop is already gone.
     */
    private val countryCodeLauncherListener = object : CountryCodeLauncher.OnCountryCodeListener {
        override fun onCountryCodeResult(code: String, requestCode: Int) {
            if (code.isNullOrEmpty()) {
                return
            }
            when (requestCode) {
                REQUEST_CODE_POP_WINDOW -> {
                    thirdBindPhonePop?.setAreaCode(code)
                }
            }
        }
    }

    private var phone = ""
    private var countrycode = ""
    /**
     * Set while a user-entered code is being checked; it is cleared 3000 ms after the result
     * arrives, not at once.
     */
    private var isExecuting = false

    private val handler = Handler(Looper.getMainLooper())
    private var thirdBindPhonePop: ThirdBindPhonePop? = null
    override fun onDelegate(arguments: Bundle?) {

    }

    override fun onUIShow() {
    }

    override fun onUIHide() {
    }

    override fun onObserver() {
        // Collection runs while the lifecycle is at least CREATED, so the countdown keeps updating
        // the button across pause and resume.
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.smsTimeout, {
            // Zero means the countdown has ended and a resend is allowed; any other value is the
            // seconds left, e.g. 45 shows the resend text followed by "(45s)" with the button
            // disabled and greyed.
            if (it == 0) {
                bind.btnLoginSendSms.isEnabled = true
                bind.btnLoginSendSms.setText(R.string.fos_res_phone_sms_3)
                bind.btnLoginSendSms.setTextColor(getColor(R.color.fos_res_future_0018F9))
            } else {
                bind.btnLoginSendSms.isEnabled = false
                bind.btnLoginSendSms.setTextColor(getColor(R.color.fos_metaverse_play_color_a4a4a4))
                bind.btnLoginSendSms.text = " " + getString(R.string.fos_res_phone_sms_3) + "(" + it + "s" + ")"
            }
        })
    }

    override fun onUiState(state: LoginState) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        countryCodeLauncher.init(this, this)
        countryCodeLauncher.setListener(countryCodeLauncherListener)

        bind.fosModuleIvLoginClose.setOnClickListener {
            requireActivity().finish()
        }

        // requireArguments throws if the fragment was created without a Bundle, so callers must
        // pass both keys before it is shown.
        phone = requireArguments().getString("phone").toString()
        countrycode = requireArguments().getString("countrycode").toString()

        //发送验证码
        vm.dispatchEvent(LoginEvent.SendSms(phone, countrycode))

        bind.btnLoginSendSms.setOnClickListener {
            KeyboardHelper.hideKeyboard(requireActivity())
            vm.dispatchEvent(LoginEvent.SendSms(phone, countrycode))
        }

        bind.btnLoginSubmit.setOnClickListener {
            checkToLogin()
        }

        // onInput clears the stored code on every keystroke, so submit stays disabled until
        // onComplete delivers a full entry.
        bind.tvPwd.setOnInputListener(object : SmsCodeInputView.OnInputListener {
            override fun onComplete(smsCode: String?) {
                this@FutureLoginInputSmsFragment.smsCode = smsCode.orEmpty()
                checkSubmitEnable(this@FutureLoginInputSmsFragment.smsCode)
            }

            override fun onInput() {
                this@FutureLoginInputSmsFragment.smsCode = ""
                checkSubmitEnable(this@FutureLoginInputSmsFragment.smsCode)
            }

        })
    }

    override fun onUiReady() {
        // From here on, Google sign-in results are delivered to signListener, which starts
        // thirdpartyLogin.
        vm.googleRepository().setCallback(signListener)
        vm.dispatchEffect(LoadingEffect(false))

    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
        // Dropping pending callbacks stops a queued resetExecuting from running after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        thirdBindPhonePop?.dismiss()
        thirdBindPhonePop = null
    }

    private var smsCode = ""
    private fun checkSubmitEnable(smsCode: String) {
        // Enables submit at six or more characters; checkToLogin still rejects any length other
        // than exactly six, e.g. seven characters show the same error text as an empty entry.
        bind.btnLoginSubmit.isEnabled = smsCode.length >= 6
    }

    private fun checkToLogin() {
        KeyboardHelper.hideKeyboard(requireActivity())
        // The error is cleared first so that a passing check never leaves an old message showing.
        bind.tvLoginSmsError.text = ""
        bind.tvLoginSmsError.visibility = View.GONE
        if (smsCode.isEmpty()) {
            bind.tvLoginSmsError.visibility = View.VISIBLE
            bind.tvLoginSmsError.setText(R.string.fos_module_login_tv_sms_empty_error)
            return
        }
        if (smsCode.length != 6) {
            bind.tvLoginSmsError.visibility = View.VISIBLE
            bind.tvLoginSmsError.setText(R.string.fos_module_login_tv_sms_empty_error)
            return
        }
        if (smsCode == FosSecurity.instance.getDefaultSmsCode()) {
            //使用默认sms code登录
            fosUserRepository.loginBySms(
                phone, FosSecurity.instance.getDefaultSmsCode(), countrycode, object : OnFosProfileCallback {
                    override fun onResult(fosCode: FosCode, data: ProfileData?) {
                        if (fosCode != FosCode.SUCCESS) {
                            // requireContext is used here, so the fragment must still be attached
                            // when this callback runs.
                            Toast.makeText(requireContext(), fosCode.message, Toast.LENGTH_SHORT).show()
                            return
                        }
                        data?.userPhone?.let {
                            // The phone is saved before onLoginSuccess so that it is already
                            // stored when the success handling runs.
                            FosServiceFactory.instance.store.app.accountPhone = it
                        }
                        this@FutureLoginInputSmsFragment.onLoginSuccess()
                    }

                    override fun onLoading(loading: Boolean) {
                        super.onLoading(loading)
                        // Forwards the repository's loading state to the view model as a
                        // LoadingEffect.
                        vm.dispatchEffect(LoadingEffect(loading))
                    }
                })
        } else {
            executeSmsVerification(smsCode)
        }
    }

    private fun showBindPhone(profileData: ProfileData) {
        val rootView = requireActivity().window.decorView
        // The pop is kept in a field so the country-code result can reach it through setAreaCode
        // and onUiDestroy can dismiss it.
        thirdBindPhonePop = ThirdBindPhonePop(requireContext(), vm, countrycode, profileData, object : ThirdBindPhonePop.OnThirdBindPhoneListener {
            override fun bindPhoneSuccess() {
                this@FutureLoginInputSmsFragment.onLoginSuccess()
            }

            override fun launcherCountryCode() {
                // Request code 2 marks the result so countryCodeLauncherListener sends it back to
                // this pop.
                countryCodeLauncher.launcher(REQUEST_CODE_POP_WINDOW)
            }

        }).also {
            it.show(
                requireActivity(), data = FosPopWindow.ShowConfig(rootView, Point(0, 0), Gravity.CENTER)
            )
        }
    }

    private val signListener = object : GoogleServiceRepository.OnFirebaseSignListener {

        override fun onSuccess(type: LoginType, id: String) {
            // The login type's value is turned into a string because thirdpartyLogin passes it to
            // the repository as text.
            thirdpartyLogin(id, type.value.toString())
        }

        override fun onFailure(error: String?, e: Exception?) {
            // Turns off the loading effect and shows the error text, or an empty toast when error
            // is null.
            vm.dispatchEffect(LoadingEffect(false))
            FosToast.showBlue(error.orEmpty())
        }
    }

    private fun thirdpartyLogin(openId: String, type: String) {
        fosUserRepository.thirdpartyLogin(type, openId, object : OnFosProfileCallback {
            override fun onLoading(loading: Boolean) {
                super.onLoading(loading)
            }

            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                val phone = data?.userPhone

                // Three outcomes: no phone and no id shows a toast; no phone but an id opens the
                // bind-phone pop; otherwise login continues by SMS with the country code this
                // fragment received.
                if (phone.isNullOrEmpty()) {
                    if (data?.id.isNullOrEmpty()) {
                        FosToast.showBlue(R.string.fos_login_phone_and_id_null)
                        return
                    }
                    showBindPhone(data!!)
                    return
                } else {
                    //在使用默认验证码登录
                    fosUserRepository.loginBySms(phone, FosSecurity.instance.getDefaultSmsCode(), countrycode, object : OnFosProfileCallback {
                        override fun onResult(fosCode: FosCode, data: ProfileData?) {
                            FosLog.d(TAG, "fos code = $fosCode ", "data = $data")
                            if (fosCode != FosCode.SUCCESS) {
                                // context?.let skips the toast when the fragment is no longer
                                // attached.
                                context?.let { Toast.makeText(it, fosCode.message, Toast.LENGTH_SHORT).show() }
                                return
                            }
                            data?.userPhone?.let {
                                FosServiceFactory.instance.store.app.accountPhone = it
                            }
                            this@FutureLoginInputSmsFragment.onLoginSuccess()
                        }

                        override fun onLoading(loading: Boolean) {
                            super.onLoading(loading)
                            vm.dispatchEffect(LoadingEffect(loading))
                        }
                    })
                }

            }
        })

    }


    private fun executeSmsVerification(smsCode: String) {
        // Guards against a second tap starting a parallel request; for example, a tap within three
        // seconds after a result arrives is also ignored.
        if (isExecuting) { // 如果正在执行，直接return，防止重复执行
            return
        }
        isExecuting = true

        fosUserRepository.loginBySms(phone, smsCode, countrycode, object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                FosLog.d(TAG, "fos code = $fosCode ", "data = $data")
                // Called before the success check, so the guard is released after both failed and
                // successful results.
                resetExecuting()
                if (fosCode != FosCode.SUCCESS) {
                    context?.let { Toast.makeText(it, fosCode.message, Toast.LENGTH_SHORT).show() }
                    return
                }
                data?.userPhone?.let {
                    FosServiceFactory.instance.store.app.accountPhone = it
                }
                this@FutureLoginInputSmsFragment.onLoginSuccess()
            }

            override fun onLoading(loading: Boolean) {
                super.onLoading(loading)
                vm.dispatchEffect(LoadingEffect(loading))
            }
        })
    }

    private fun resetExecuting() {
        // Runs on the main looper, so isExecuting is only changed on the main thread, 3000 ms
        // after the result.
        handler.postDelayed({
            isExecuting = false
        }, 3000)
    }
}
