/*
 * Runs a phone-number login screen in which Firebase sends and checks the SMS code, and the
 * backend login then uses a default code from FosSecurity. The submit button leads to
 * checkToLogin. It validates the phone, the +86 format and the agreement checkbox, then calls
 * verifySms, and on success calls loginBySms. A third-party sign-in reports back through
 * signListener, which is registered in onUiReady, and thirdpartyLogin then either logs in with the
 * profile's phone or opens ThirdBindPhonePop. Every path shares the countrycode field and finishes
 * with the delegated onLoginSuccess.
 */
package com.daltavia.future.overseas.login.fragment

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.daltavia.component.delegate.login.DelegateLoginResult
import com.daltavia.component.delegate.login.IDelegateLoginResult
import com.daltavia.component.launcher.CountryCodeLauncher
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.activity.LoginEvent
import com.daltavia.future.overseas.login.activity.LoginState
import com.daltavia.future.overseas.login.activity.LoginViewModel
import com.daltavia.future.overseas.login.constants.LoginType
import com.daltavia.future.overseas.login.databinding.FosFutrueLoginSecretFreeFragmentLoginBinding
import com.daltavia.future.overseas.login.pop.LoginAgreePop
import com.daltavia.future.overseas.login.pop.ThirdBindPhonePop
import com.daltavia.future.overseas.login.repository.GoogleServiceRepository
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.extend.getColor
import com.daltavia.kit.component.extend.removeSpaceAndLine
import com.daltavia.kit.component.extend.scopeRepeatCollect
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.kit.helper.extends_.isMobileCN
import com.daltavia.security.FosSecurity
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * onLoginSuccess is not defined here; it comes from the IDelegateLoginResult delegation to a
 * DelegateLoginResult instance owned by this fragment.
 */
class FutureLoginSecretFreeFragment :
    FosDelegateFlowFragment<FosFutrueLoginSecretFreeFragmentLoginBinding, LoginState, LoginViewModel>(),
    IDelegateLoginResult by DelegateLoginResult() {
    /**
     * Koin creates the view model lazily on first access, scoped to this fragment.
     */
    override val vm by viewModel<LoginViewModel>()

    /**
     * Holds the bind-phone pop so an area-code result can be forwarded to it and so onUiDestroy
     * can dismiss it; it stays null until showBindPhone runs.
     */
    private var thirdBindPhonePop: ThirdBindPhonePop? = null
    /**
     * Resolved lazily from Koin the first time a login call touches it.
     */
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    private val countryCodeLauncher: CountryCodeLauncher = CountryCodeLauncher()
    /**
     * Routes a picked area code by request code: REQUEST_CODE_POP goes to the open bind-phone pop,
     * and any other request code updates this screen's label and countrycode.
     */
    private val countryCodeLauncherListener = object : CountryCodeLauncher.OnCountryCodeListener {
        override fun onCountryCodeResult(areaCode: String, requestCode: Int) {
            // An empty result is ignored, so the previously shown code stays in effect.
            if (areaCode.isNullOrEmpty()) return
            if (requestCode == REQUEST_CODE_POP) {
                thirdBindPhonePop?.setAreaCode(areaCode)
            } else {
                bind.areaCode.setText(areaCode)
                countrycode = areaCode
            }
        }
    }
    /**
     * The area code passed to sendSms and to both loginBySms calls; it is empty until onUiReady or
     * the country picker sets it.
     */
    private var countrycode: String = ""
    /**
     * Receives the third-party sign-in result from the repository; the login type's numeric value
     * is sent to the backend as a string.
     */
    private val signListener =  object : GoogleServiceRepository.OnFirebaseSignListener {
        override fun onSuccess(loginType: LoginType, openId: String) {
            thirdpartyLogin(openId, loginType.value.toString())
        }

        override fun onFailure(errorMessage: String?, exception: Exception?) {
            // Hides the loading indicator and shows the message; a null message produces an empty
            // toast.
            vm.dispatchEffect(LoadingEffect(false))
            FosToast.showBlue(errorMessage ?: "")
        }
    }

    override fun onObserver() {
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.smsTimeout) {

        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // The launcher is wired up in onUiCreate so it is ready before the area-code label can be
        // tapped.
        countryCodeLauncher.init(this, this)
        countryCodeLauncher.setListener(countryCodeLauncherListener)
        bind.areaCode.setOnClickListener { countryCodeLauncher.launcher() }

        bind.etLoginPhone.removeSpaceAndLine()
        bind.etLoginSmsCode.removeSpaceAndLine()
        // LengthFilter drops extra characters, capping the code at 6 and the phone at 11.
        bind.etLoginSmsCode.filters = arrayOf(InputFilter.LengthFilter(6))
        bind.etLoginPhone.filters = arrayOf(InputFilter.LengthFilter(11))
        //发送验证码
        bind.btnLoginSendSms.setOnClickListener {
            // Hides the keyboard first; an empty phone shows the inline error and returns before
            // any SMS request is made. Otherwise both the view model event and the Firebase
            // sendSms receive the current countrycode.
            KeyboardHelper.hideKeyboard(requireActivity())
            if (bind.etLoginPhone.text.isNullOrEmpty()) {
                bind.tvLoginPhoneError.visibility = View.VISIBLE
                bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_empty_error)
                return@setOnClickListener
            }
            val account = bind.etLoginPhone.text.toString()
            vm.dispatchEvent(LoginEvent.SendSmsOverseal(account, countrycode))
            vm.googleRepository().sendSms(requireActivity(), countrycode, account)
        }

        //初始化登录数据
        bind.etLoginPhone.setText(FosServiceFactory.getInstance().store.app.accountPhone)

        //监听登录帐号输入
        bind.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // INVISIBLE rather than GONE keeps the layout space of the delete icon while the field
            // is empty.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    bind.ivLoginDeletePhone.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }
        })
        bind.ivLoginDeletePhone.setOnClickListener {
            if (bind.ivLoginDeletePhone.visibility == View.INVISIBLE) return@setOnClickListener
            // Clearing the text also triggers the watchers, which hide the icon and disable
            // submit.
            bind.etLoginPhone.setText("")
        }
        bind.btnLoginSubmit.setOnClickListener {
            checkToLogin()
        }

        // Recomputes the submit button state after each phone edit.
        bind.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitEnable()
            }

        })
        // Also recomputes submit state on code edits, although checkSubmitEnable only reads the
        // phone field.
        bind.etLoginSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitEnable()
            }

        })

        bind.fosModuleIvLoginClose.setOnClickListener {
            Log.i(TAG, "onUiCreate: fosModuleIvLoginClose BackPress")
            // Closing finishes the host activity instead of popping this fragment.
            requireActivity().finish()
        }

        // Sets the initial button state for a prefilled phone, because the setText above ran
        // before the watchers were attached.
        checkSubmitEnable()

        // Builds "agree" + user-rule link (type 0) + "and" + privacy link (type 1);
        // LinkMovementMethod is needed for the ClickableSpan taps to reach onClick.
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(getString(R.string.fos_module_login_cb_agree))
        stringBuilder.append(setClickableSpanContent(getString(R.string.fos_module_login_tv_uer_rule), 0))
        stringBuilder.append(getString(R.string.fos_module_login_tv_and))
        stringBuilder.append(setClickableSpanContent(getString(R.string.fos_module_login_tv_private), 1))
        bind.cbLoginAgree.text = stringBuilder
        bind.cbLoginAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The backend profile decides the outcome: a phone present leads to an immediate SMS login, an
     * id without a phone opens the bind-phone pop, and neither shows a toast.
     */
    private fun thirdpartyLogin(openId: String, loginType: String) {
        fosUserRepository.thirdpartyLogin(loginType, openId, object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                FosLog.d(TAG, "fos code = $fosCode ", "data = $data")
                FosLog.e(TAG, "data?.userPhone----" + data?.userPhone)
                // A null data makes both checks true/empty, so it falls through to the toast
                // branch.
                if (data?.userPhone.isNullOrEmpty()) {
                    if (!data?.id.isNullOrEmpty()) {
                        // No phone on the account yet: bind one first, then log in
                        showBindPhone(data!!)
                    } else {
                        FosToast.show(requireContext(), "Phone and Id is null.")
                    }
                } else {
                    // The profile's phone is non-empty in this branch, so toString() returns the
                    // real number; the login uses the default code with the current countrycode.
                    fosUserRepository.loginBySms(
                        data?.userPhone.toString(),
                        FosSecurity.getInstance().defaultSmsCode,
                        countrycode,
                        object : OnFosProfileCallback {
                        override fun onResult(code: FosCode, data: ProfileData?) {
                            FosLog.d(TAG, "fos code = $code ", "data = $data")
                            if (code != FosCode.SUCCESS) {
                                Toast.makeText(requireContext(), code.message, Toast.LENGTH_SHORT).show()
                            } else {
                                // Saves the phone so the next screen open prefills it from
                                // accountPhone.
                                data?.userPhone?.let { FosServiceFactory.getInstance().store.app.accountPhone = it }
                                this@FutureLoginSecretFreeFragment.onLoginSuccess()
                            }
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

    override fun onUiReady() {
        // Clears any leftover loading state and copies the current area code into both the label
        // and countrycode, so the SMS and login calls use the code shown.
        vm.dispatchEffect(LoadingEffect(false))
        bind.areaCode.text = FosServiceFactory.getInstance().eventService.currentAreaCode.value
        countrycode = FosServiceFactory.getInstance().eventService.currentAreaCode.value.toString()
        // Registers the sign-in listener; third-party results arriving before this are not
        // delivered to this fragment.
        vm.googleRepository().setCallback(signListener)
    }

    override fun onUiState(uiState: LoginState) {

    }

    override fun onUiDestroy() {
        // Dismisses the pop and drops the reference so the pop does not outlive the view.
        thirdBindPhonePop?.dismiss()
        thirdBindPhonePop = null
    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onUIHide() {

    }

    override fun onUIShow() {

    }

    override fun onUiPause() {

    }

    private fun checkSubmitEnable() {
        if (bind.etLoginPhone.text.isNullOrEmpty()) {
            bind.btnLoginSubmit.isEnabled = false
        } else {
            bind.btnLoginSubmit.isEnabled = true
        }
    }

    /**
     * @param: []
     * @return: void
     * @desc: 验证登录数据和登录
     */
    private fun checkToLogin() {
        KeyboardHelper.hideKeyboard(requireActivity())
        // Clears the previous error before validating again.
        bind.tvLoginPhoneError.text = ""
        bind.tvLoginPhoneError.visibility = View.GONE
        // 数据非空验证
        if (bind.etLoginPhone.text.isNullOrEmpty()) {
            bind.tvLoginPhoneError.visibility = View.VISIBLE
            bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_empty_error)
            return
        }
        val account = bind.etLoginPhone.text.toString()

        // The format check applies only when the label reads exactly "+86"; for example "+86" with
        // an account failing isMobileCN shows the format error, while any other area code skips
        // the check.
        if (bind.areaCode.text.toString() == "+86" && !account.isMobileCN()) {
            bind.tvLoginPhoneError.visibility = View.VISIBLE
            bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_regular_error)
            return
        }

        // While the agreement is unchecked, a hint pop is shown after 100 ms, 80 px from the left
        // and 30 px above the checkbox top. The method returns, so no verification starts.
        // lifecycleScope cancels the delayed show if the fragment is destroyed.
        if (!bind.cbLoginAgree.isChecked) {
            lifecycleScope.launch {
                delay(100)
                val position = Point(80, bind.cbLoginAgree.y.toInt() - 30)
                val config = FosPopWindow.ShowConfig(
                    bind.cbLoginAgree, position, Gravity.START or Gravity.TOP
                )
                LoginAgreePop().show(requireActivity(), config)
            }
            return
        }

        // The code was sent by Firebase (sendSms), so Firebase checks the entered code before the
        // login, which then uses the default code as the other Firebase paths do.
        val smsCode = bind.etLoginSmsCode.text.toString()
        vm.googleRepository().verifySms(smsCode, object : GoogleServiceRepository.OnFirebaseSmsListener {
            override fun onSuccess() {
                loginBySms(account)
            }

            // On a failed code check only a toast is shown; no backend login is attempted.
            override fun onFailure(message: String?, exception: Exception?) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * On success it stores the returned phone and then calls onLoginSuccess; on failure it toasts
     * the FosCode message. Loading changes are forwarded as LoadingEffect.
     */
    private fun loginBySms(account: String) {
        fosUserRepository.loginBySms(account, FosSecurity.getInstance().defaultSmsCode, countrycode, object : OnFosProfileCallback {
            override fun onResult(code: FosCode, data: ProfileData?) {
                if (code != FosCode.SUCCESS) {
                    Toast.makeText(requireContext(), code.message, Toast.LENGTH_SHORT).show()
                } else {
                    data?.userPhone?.let {
                        FosServiceFactory.getInstance().store.app.accountPhone = it
                    }
                    this@FutureLoginSecretFreeFragment.onLoginSuccess()
                }
            }

            override fun onLoading(loading: Boolean) {
                super.onLoading(loading)
                vm.dispatchEffect(LoadingEffect(loading))
            }
        })
    }

    private fun showBindPhone(data: ProfileData) {
        // Anchors the pop at the decor view's centre with no offset.
        val config = FosPopWindow.ShowConfig(
            requireActivity().window.decorView,
            Point(0, 0),
            Gravity.CENTER
        )
        thirdBindPhonePop = ThirdBindPhonePop(
            requireContext(), vm, countrycode, data, object :
                ThirdBindPhonePop.OnThirdBindPhoneListener {
                override fun bindPhoneSuccess() {
                    this@FutureLoginSecretFreeFragment.onLoginSuccess()
                }

                override fun launcherCountryCode() {
                    // Passes REQUEST_CODE_POP so the listener hands the picked code to the pop
                    // instead of this screen.
                    countryCodeLauncher.launcher(REQUEST_CODE_POP)
                }

            }
        )
        thirdBindPhonePop?.show(requireActivity(), config)
    }

    /**
     * Pads the text with a space on each side and makes the whole padded string clickable. Type 0
     * opens the user agreement, 1 opens privacy, and any other value does nothing.
     */
    private fun setClickableSpanContent(content: String, type:Int): SpannableString{
        val spannableString = SpannableString(" $content ")
        spannableString.setSpan(object: ClickableSpan(){
            override fun onClick(widget: View) {
                when (type) {
                    0 -> {
                        FosServiceFactory.getInstance().futureService.intentUserAgreement(requireContext())
                    }
                    1 -> {
                        FosServiceFactory.getInstance().futureService.intentPrivacy(requireContext())
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Overrides the default link colour and removes the underline.
                ds.color = getColor(R.color.fos_res_future_0018F9)
                ds.isUnderlineText = false

            }
        }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    companion object {
        private const val TAG = "FutureLoginSecretFreeFragment"
        /**
         * Request code that marks country-code requests coming from the bind-phone pop.
         */
        private const val REQUEST_CODE_POP = 123
    }
}
