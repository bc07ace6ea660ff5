/*
 * Runs a phone login screen with a password field, an agreement checkbox, and Facebook, Google and
 * Twitter sign-in. onUiCreate wires the widgets and onUiReady loads the current area code and
 * registers signListener. Area-code picks reach either this screen or the open ThirdBindPhonePop,
 * depending on the request code. Password login goes through checkToLogin to loginByPwd.
 * Third-party sign-in goes from signListener to thirdpartyLogin, then either to loginBySms or to
 * the bind-phone pop. Every successful path ends in onLoginSuccess, which comes from the
 * DelegateLoginResult delegate.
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
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.login.DelegateLoginResult
import com.daltavia.component.delegate.login.IDelegateLoginResult
import com.daltavia.component.launcher.CountryCodeLauncher
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.R
import com.daltavia.future.overseas.login.activity.LoginState
import com.daltavia.future.overseas.login.activity.LoginViewModel
import com.daltavia.future.overseas.login.constants.LoginType
import com.daltavia.future.overseas.login.databinding.FosFutrueLoginFragmentLoginBinding
import com.daltavia.future.overseas.login.pop.LoginAgreePop
import com.daltavia.future.overseas.login.pop.ThirdBindPhonePop
import com.daltavia.future.overseas.login.repository.GoogleServiceRepository
import com.daltavia.future.resource.R as ResR
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.extend.getColor
import com.daltavia.kit.component.extend.removeSpaceAndLine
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class FutureLoginFragment : FosDelegateFlowFragment<FosFutrueLoginFragmentLoginBinding, LoginState, LoginViewModel>(),
    IDelegateLoginResult by DelegateLoginResult() {

    companion object {
        private const val TAG = "FutureLoginFragment"
        /**
         * Request code that marks a country-code pick as meant for the bind-phone pop; any other
         * code updates this screen's own area-code field.
         */
        private const val REQUEST_CODE_POP = 12
    }

    override val vm: LoginViewModel by viewModel()

    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    private val countryCodeLauncher = CountryCodeLauncher()
    /**
     * Set only while the bind-phone pop exists, so picker results can reach it; it is cleared in
     * onUiDestroy and the safe call then drops late results.
     */
    private var thirdBindPhonePop: ThirdBindPhonePop? = null

    private val countryCodeLauncherListener = object : CountryCodeLauncher.OnCountryCodeListener {
        override fun onCountryCodeResult(code: String, requestCode: Int) {
            // An empty pick is ignored, so the previous area code stays in effect.
            if (code.isNullOrEmpty()) return

            if (requestCode == REQUEST_CODE_POP) {
                thirdBindPhonePop?.setAreaCode(code)
            } else {
                bind.areaCode.setText(code)
                countrycode = code
            }
        }
    }

    /**
     * Area code sent with every login request; it stays empty until onUiReady or a picker result
     * sets it.
     */
    private var countrycode: String = ""

    override fun onUiState(state: LoginState) {

    }

    override fun onObserver() {
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.smsTimeout) {

        }
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {

        countryCodeLauncher.init(this, this)
        countryCodeLauncher.setListener(countryCodeLauncherListener)

        bind.fosModuleIvLoginClose.setOnClickListener {
            requireActivity().finish()
        }

        //跳转验证码页面
        bind.tvChange.setOnClickListener {
            findNavController().navigate(R.id.nav_futureLoginSmsFragment)
        }

        //选择区号
        bind.areaCode.setOnClickListener {
            countryCodeLauncher.launcher()
        }

        // Prefills the phone from the stored account phone, which both successful login paths
        // overwrite.
        bind.etLoginPhone.setText(FosServiceFactory.getInstance().store.app.accountPhone)

        bind.etLoginPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        //跳转忘记密码页面
        bind.btnForgetPassword.setOnClickListener {
            // The forgot-password screen needs a phone number and shows the same empty-phone error
            // as login.
            val phone = bind.etLoginPhone.text
            if (phone.isNullOrEmpty()) {
                bind.tvLoginPhoneError.visibility = View.VISIBLE
                bind.tvLoginPhoneError.setText(ResR.string.fos_module_login_tv_phone_empty_error)
                return@setOnClickListener
            }
            val phoneInput = bind.etLoginPhone.text.toString()
            val args = Bundle().apply {
                putString("phone", phoneInput)
                putString("countrycode", countrycode)
            }
            // The forgot-password screen receives the typed phone and current area code under the
            // keys phone and countrycode.
            findNavController().navigate(R.id.nav_futureForgetPasswordFragment, args)
        }
        bind.etLoginPhone.removeSpaceAndLine()
        bind.etLoginSmsCode.removeSpaceAndLine()

        // Assigning filters replaces the whole array, so afterwards the phone field keeps only the
        // 11-character limit.
        bind.etLoginPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        bind.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the clear icon only while the phone field has text.
                s?.let { bind.ivLoginDeletePhone.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE }
            }
        })
        bind.ivLoginDeletePhone.setOnClickListener {
            // An invisible clear icon ignores taps.
            if (bind.ivLoginDeletePhone.visibility == View.INVISIBLE) {
                return@setOnClickListener
            }
            // Clearing the text fires both watchers, which hides this icon and disables submit.
            bind.etLoginPhone.setText("")
        }

        bind.btnLoginSubmit.setOnClickListener {
            checkToLogin()
        }

        //监听输入事件
        bind.etLoginPhone.etChange()
        bind.etLoginSmsCode.etChange()

        //三方登录
        bind.ivFacebook.setOnClickListener {
            vm.googleRepository().signFaceBook(requireActivity())
        }

        bind.ivGoogle.setOnClickListener {
            vm.googleRepository().signByGoogle(requireActivity())
        }

        bind.ivTwitter.setOnClickListener {
            // Only the Twitter path turns loading on here; signListener.onFailure and the SMS
            // login result turn it off.
            vm.dispatchEffect(LoadingEffect(true))
            vm.googleRepository().signByTwitter(requireActivity())
        }

        //协议相关
        val ssb = SpannableStringBuilder().run {
            append(getString(ResR.string.fos_module_login_cb_agree))
            append(setClickableSpanContent(getString(ResR.string.fos_module_login_tv_uer_rule), 0))
            append(getString(ResR.string.fos_module_login_tv_and))
            append(setClickableSpanContent(getString(ResR.string.fos_module_login_tv_private), 1))
            this
        }
        bind.cbLoginAgree.text = ssb
        // ClickableSpan clicks only fire when the TextView uses LinkMovementMethod.
        bind.cbLoginAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onUiReady() {
        // Clears any loading indicator left from an earlier third-party attempt.
        vm.dispatchEffect(LoadingEffect(false))
        bind.areaCode.setText(FosServiceFactory.getInstance().eventService.currentAreaCode.value)
        // Calling toString on a null area code gives the text null, and that text would then be
        // sent as the area code.
        countrycode = FosServiceFactory.getInstance().eventService.currentAreaCode.value.toString()
        // Third-party sign-in results arrive through signListener only after this registration.
        vm.googleRepository().setCallback(signListener)
    }

    override fun onUiPause() {

    }

    override fun onUIHide() {
    }

    override fun onUIShow() {
    }

    override fun onUiDestroy() {
        thirdBindPhonePop?.dismiss()
        thirdBindPhonePop = null
    }

    /**
     * Makes any field recheck the submit button after each edit.
     */
    private fun EditText.etChange() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitEnable()
            }
        })
    }

    /**
     * Enables submit only when both fields hold text; for example, phone 138 with an empty second
     * field leaves it disabled.
     */
    private fun checkSubmitEnable() {
        val phone = bind.etLoginPhone.text
        if (phone.isNullOrEmpty()) {
            bind.btnLoginSubmit.isEnabled = false
            return
        }
        val sms = bind.etLoginSmsCode.text
        if (sms.isNullOrEmpty()) {
            bind.btnLoginSubmit.isEnabled = false
            return
        }

        bind.btnLoginSubmit.isEnabled = true
    }

    /**
     * Hides the keyboard and clears both error labels. It then checks phone, second field and
     * agreement in that order, stopping at the first failure, so only one problem shows at a time.
     */
    private fun checkToLogin() {

        KeyboardHelper.hideKeyboard(requireActivity())

        bind.tvLoginPhoneError.text = ""
        bind.tvLoginPhoneError.visibility = View.GONE

        bind.tvLoginSmsError.text = ""
        bind.tvLoginSmsError.visibility = View.GONE

        val phone = bind.etLoginPhone.text
        if (phone.isNullOrEmpty()) {
            bind.tvLoginPhoneError.visibility = View.VISIBLE
            bind.tvLoginPhoneError.setText(ResR.string.fos_module_login_tv_phone_empty_error)
            return
        }
        val phoneInput = bind.etLoginPhone.text.toString()

        val sms = bind.etLoginSmsCode.text
        if (sms.isNullOrEmpty()) {
            bind.tvLoginSmsError.visibility = View.VISIBLE
            bind.tvLoginSmsError.setText(ResR.string.fos_module_login_5)
            return
        }
        val smsInput = bind.etLoginSmsCode.text.toString()
        if (!bind.cbLoginAgree.isChecked) {
            // The agreement pop is shown after 100 ms on the fragment's lifecycle scope; it is
            // anchored at x 80 and 30 px above the checkbox's y, so y 600 gives Point(80, 570).
            lifecycleScope.launch {
                delay(100)
                LoginAgreePop().show(
                    requireActivity(),
                    FosPopWindow.ShowConfig(
                        bind.cbLoginAgree,
                        Point(80, bind.cbLoginAgree.y.toInt() - 30),
                        Gravity.START or Gravity.TOP
                    )
                )
            }
            // Without agreement, no login request is sent.
            return
        }
        // Sends the phone, the second field's text and the current area code; the result comes
        // back through onResult.
        fosUserRepository.loginByPwd(phoneInput, smsInput, countrycode, object : OnFosProfileCallback {
            override fun onLoading(isLoading: Boolean) {
                super.onLoading(isLoading)
            }

            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                FosLog.dTag(TAG, "fos code = " + fosCode + " ", "data = " + data)
                if (fosCode != FosCode.SUCCESS) {
                    // context?.let skips the toast if the fragment is no longer attached when the
                    // result arrives.
                    context?.let { Toast.makeText(it, fosCode.message, Toast.LENGTH_SHORT).show() }
                    return
                }

                // Stores the returned phone so the next visit prefills it.
                data?.userPhone?.let { FosServiceFactory.getInstance().store.app.accountPhone = it }

                // The qualified call reaches the delegated onLoginSuccess rather than anything on
                // the anonymous callback.
                this@FutureLoginFragment.onLoginSuccess()
            }
        })
    }

    /**
     * 三方登录：已绑定手机号则直接短信登录，否则有 id 时弹出绑定手机号弹窗
     */
    private fun thirdpartyLogin(openId: String, type: String) {
        // The repository takes type before openId, the reverse of this method's parameter order.
        fosUserRepository.thirdpartyLogin(type, openId, object : OnFosProfileCallback {

            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                FosLog.d(TAG, "fos code = " + fosCode + " ", "data = " + data)
                FosLog.e(TAG, "data?.userPhone----" + data?.userPhone)
                val phone = data?.userPhone
                if (!phone.isNullOrEmpty()) {
                    // An account that already has a phone logs in by SMS with the default code
                    // from FosSecurity and the current area code.
                    fosUserRepository.loginBySms(
                        phone,
                        FosSecurity.getInstance().defaultSmsCode,
                        countrycode,
                        object : OnFosProfileCallback {
                            override fun onLoading(isLoading: Boolean) {
                                super.onLoading(isLoading)
                                vm.dispatchEffect(LoadingEffect(isLoading))
                            }

                            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                                vm.dispatchEffect(LoadingEffect(false))
                                FosLog.d(TAG, "fos code = " + fosCode + " ", "data = " + data)
                                if (fosCode != FosCode.SUCCESS) {
                                    Toast.makeText(requireContext(), fosCode.message, Toast.LENGTH_SHORT).show()
                                    return
                                }

                                data?.userPhone?.let {
                                    FosServiceFactory.getInstance().store.app.accountPhone = it
                                }
                                this@FutureLoginFragment.onLoginSuccess()
                            }
                        }
                    )
                } else if (!data?.id.isNullOrEmpty()) {
                    showBindPhone(data!!)
                } else {
                    // With neither phone nor id, only a toast appears and no login happens.
                    FosToast.show(requireContext(), "Phone and Id is null.")
                }
            }
        })
    }

    /**
     * 接收三方登录返回结果
     */
    private val signListener = object : GoogleServiceRepository.OnFirebaseSignListener {
        override fun onSuccess(type: LoginType, openId: String) {
            // The login type's value is passed as text to thirdpartyLogin.
            thirdpartyLogin(openId, type.value.toString())
        }

        override fun onFailure(msg: String?, e: Exception?) {
            vm.dispatchEffect(LoadingEffect(false))
            // A null message shows an empty toast instead of failing.
            FosToast.showBlue(msg ?: "")
        }
    }

    /**
     * 三方登录账号未绑定手机号时，弹出绑定手机号弹窗
     */
    private fun showBindPhone(data: ProfileData) {
        // Centres the pop over the activity's decor view with no offset.
        val config = FosPopWindow.ShowConfig(
            requireActivity().window.decorView,
            Point(0, 0),
            Gravity.CENTER
        )
        // The pop gets the area code as it is now; later picks reach it through setAreaCode via
        // REQUEST_CODE_POP.
        val pop = ThirdBindPhonePop(
            requireContext(),
            vm,
            countrycode,
            data,
            object : ThirdBindPhonePop.OnThirdBindPhoneListener {
                override fun bindPhoneSuccess() {
                    this@FutureLoginFragment.onLoginSuccess()
                }

                override fun launcherCountryCode() {
                    // Tags the picker request so the result goes to the pop, not to this screen's
                    // field.
                    countryCodeLauncher.launcher(REQUEST_CODE_POP)
                }
            })
        thirdBindPhonePop = pop
        pop.show(requireActivity(), config)
    }

    /**
     * 协议OnClick
     *
     * @param item 文字
     */
    private fun setClickableSpanContent(item: String, position: Int): SpannableString {
        // Pads the link text with spaces, and the span below covers the padding too, so the spaces
        // are also clickable.
        val spanStr = " $item "
        val ss = SpannableString(spanStr)
        // The span covers the whole padded string and is exclusive on both ends, so text appended
        // next to it does not become part of the link.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Position 0 opens the user agreement and 1 opens privacy; any other value does
                // nothing.
                when (position) {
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
                // Colours the link text and removes the default underline that ClickableSpan
                // draws.
                ds.color = this@FutureLoginFragment.getColor(ResR.color.fos_res_future_0018F9)//设置文字颜色
                ds.isUnderlineText = false
            }
        }, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }
}
