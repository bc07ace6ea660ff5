/*
 * Forgotten-password screen that collects a phone number, an area code and an SMS code, then
 * passes them to the reset-password screen as navigation arguments. Phone and area code start from
 * the fragment arguments and the area-code service, and the country-code picker can replace the
 * area code later. Sending a code dispatches an event to LoginViewModel, whose smsTimeout flow
 * drives the send button's countdown label. The Next button validates the input and navigates, and
 * executeSmsVerification uses the isExecuting flag and a main-thread Handler to ignore repeated
 * taps for three seconds. countrycode is mutable state written by the arguments, the picker and
 * onUiReady, and read by both buttons.
 */
package com.daltavia.future.overseas.login.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.daltavia.component.launcher.CountryCodeLauncher
import com.daltavia.future.overseas.login.activity.LoginEvent
import com.daltavia.future.overseas.login.activity.LoginState
import com.daltavia.future.overseas.login.activity.LoginViewModel
import com.daltavia.future.overseas.login.databinding.FosFutrueForgetPasswordFragmentLoginBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.extend.scopeRepeatCollect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.kit.helper.extends_.isMobileCN
import com.daltavia.security.FosSecurity
import com.daltavia.service.FosServiceFactory
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.auth
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 期货忘记密码
 */
class FutureForgetPasswordFragment : FosDelegateFlowFragment<FosFutrueForgetPasswordFragmentLoginBinding, LoginState, LoginViewModel>() {

    companion object {
        private const val TAG = "FutureForgetPasswordFragment"
    }

    override val vm: LoginViewModel by viewModel()
    private lateinit var auth: FirebaseAuth
    /**
     * True while a navigation from executeSmsVerification is in its three-second lockout; only the
     * Handler callback sets it back to false.
     */
    private var isExecuting = false
    private val countryCodeLauncher = CountryCodeLauncher()
    /**
     * Area code sent with every request and navigation; only the value "+86" triggers the mainland
     * phone-format check.
     */
    private var countrycode: String = ""
    private var phone: String = ""
    /**
     * Bound to the main looper, so the delayed reset of isExecuting runs on the UI thread, the
     * same thread that reads the flag in the click handlers.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onObserver() {

        // 验证码发送倒计时
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.smsTimeout) {
            // A value of 0 restores the send label; any other value, for example 42, is shown as
            // "42s".
            if (it == 0)
                bind.btnLoginSendSms.setText(R.string.fos_module_login_btn_send_sms)
            else
                bind.btnLoginSendSms.text = "${it}s"
        }
    }

    override fun onUiState(state: LoginState) {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {

        // 初始化区号选择
        countryCodeLauncher.init(this, this)
        countryCodeLauncher.setListener(object : CountryCodeLauncher.OnCountryCodeListener {
            override fun onCountryCodeResult(code: String, requestCode: Int) {
                // An empty picker result is ignored, so the area code already shown and stored
                // stays in effect.
                if (!code.isNullOrEmpty()) {
                    bind.areaCode.text = code
                    countrycode = code
                }
            }
        })

        // Assigning filters replaces any filters already on the field, limiting the SMS code to 6
        // characters and the phone number to 11.
        bind.etLoginSmsCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        bind.etLoginPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        auth = Firebase.auth

        // getString returns null for a missing key, and toString on that null yields the text
        // "null", so phone and countrycode are never null but can hold "null".
        phone = requireArguments().getString("phone").toString()
        countrycode = requireArguments().getString("countrycode").toString()
        bind.etLoginPhone.setText(phone)

        // 返回
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // 地区选择
        bind.areaCode.setOnClickListener {
            // The picker result comes back through the listener set above, which writes both the
            // label and countrycode.
            countryCodeLauncher.launcher()
        }
        bind.btnNext.setOnClickListener{
            // Format checking applies only to "+86"; for example, "+44" with any digits goes
            // straight on to the empty-phone and SMS checks.
            if (countrycode == "+86" && !bind.etLoginPhone.text.toString().isMobileCN()) {
                bind.tvLoginPhoneError.apply {
                    visibility = View.VISIBLE
                    setText(R.string.fos_module_login_tv_phone_regular_error)
                }
                return@setOnClickListener
            }

            // Read once, so the comparison and the navigation argument use the same value.
            val sms = bind.etLoginSmsCode.text.toString()
            if(bind.etLoginPhone.text.isNullOrEmpty()){
                bind.tvLoginPhoneError.apply {
                    visibility = View.VISIBLE
                    setText(R.string.fos_module_login_tv_phone_empty_error)
                }
                return@setOnClickListener
            }
            if (sms.isEmpty()) {
                FosToast.showBlue(R.string.fos_module_login_tv_sms_empty_error)
                return@setOnClickListener
            }
            // 与默认验证码一致时直接跳转重置密码
            if (sms == FosSecurity.instance.getDefaultSmsCode()) {
                val bundle = Bundle()
                bundle.putString("phone", bind.etLoginPhone.text.toString())
                bundle.putString("smscode", FosSecurity.instance.getDefaultSmsCode())
                bundle.putString("countrycode", countrycode)
                findNavController().navigate(
                    com.daltavia.future.overseas.login.R.id.nav_futureResetPasswordFragment,
                    bundle
                )
            } else {
                executeSmsVerification(sms)
            }
        }
        //发送短信验证码
        bind.btnLoginSendSms.setOnClickListener {
            KeyboardHelper.hideKeyboard(requireActivity())
            if(bind.etLoginPhone.text.isNullOrEmpty()){
                bind.tvLoginPhoneError.apply {
                    visibility = View.VISIBLE
                    setText(R.string.fos_module_login_tv_phone_empty_error)
                }
                return@setOnClickListener
            }
            //获取短信验证码
            vm.dispatchEvent(LoginEvent.SendSms(bind.etLoginPhone.text.toString(), countrycode, isForget = true))
        }
    }

    override fun onUiReady() {

        // 设置地区信息 显示
        val areaCode = FosServiceFactory.instance.eventService.currentAreaCode.value
        bind.areaCode.text = areaCode
        // The string template turns a null area code into the text "null", so countrycode stays
        // non-null; this replaces whatever value countrycode held at that moment.
        countrycode = "${FosServiceFactory.instance.eventService.currentAreaCode.value}"

    }

    override fun onUiDestroy() {
        // Passing null removes every pending callback, including a queued reset of isExecuting, so
        // none runs after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    /**
     * 携带验证码跳转重置密码页，3 秒内防止重复触发
     */
    private fun executeSmsVerification(sms: String) {
        // Example: a tap at 0 s navigates and sets the flag, a tap at 1 s returns here, and taps
        // from 3 s onward navigate again once the posted reset has run.
        if (isExecuting)
            return
        isExecuting = true
        val bundle = Bundle()
        // The keys phone, smscode and countrycode match those built in the Next handler's direct
        // branch, so the reset screen receives the same argument layout from both paths.
        bundle.putString("phone", bind.etLoginPhone.text.toString())
        bundle.putString("smscode", sms)
        bundle.putString("countrycode", countrycode)
        findNavController().navigate(
            com.daltavia.future.overseas.login.R.id.nav_futureResetPasswordFragment,
            bundle
        )
        resetExecuting()
    }


    private fun resetExecuting() {
        // Each call that passes the guard posts one reset, and no later call can pass until that
        // reset runs, so at most one reset is pending at a time.
        handler.postDelayed(
            {
                isExecuting = false
            },
            3_000
        )
    }

    override fun onUIHide() {
        // 页面不可见
    }

    override fun onUIShow() {
        // 页面可见
    }

    override fun onUiPause() {
        // 页面暂停，用户不可交互  跳转新页面
    }
}
