/*
 * Shows a pop-up where the user enters a phone number and an SMS code to bind that phone to the
 * profile passed in, then logs in with it. Tapping send starts a 120-second countdown on the send
 * button and asks the view model's Google repository to send the SMS. Submitting verifies the code
 * through that repository, binds the phone to the profile's id, then logs in by SMS. The area code
 * text view is shared state, read at send, bind and login time. Two flags stop repeated sends and
 * repeated submits.
 */
package com.daltavia.future.overseas.login.pop

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.activity.LoginViewModel
import com.daltavia.future.overseas.login.databinding.FosFutrueLoginBindPhoneBinding
import com.daltavia.future.overseas.login.repository.GoogleServiceRepository
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.security.FosSecurity
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The caller supplies the view model, which provides the Google repository, the coroutine scope
 * and loading effects; data must have a non-null id by the time a verified code is bound.
 */
@SuppressLint("SetTextI18n")
class ThirdBindPhonePop(
    private val context: Context,
    private val vm: LoginViewModel,
    private val countrycode: String,
    private val data: ProfileData,
    private val listener: OnThirdBindPhoneListener
): FosPopWindow<FosFutrueLoginBindPhoneBinding>(){

    companion object {
        /**
         * Lazily injected through Koin and held in the companion, so every instance of the pop
         * shares one repository.
         */
        private val fosUserRepository by KoinJavaComponent.inject<FosUserRepository>(FosUserRepository::class.java)
        /**
         * Countdown length in seconds, 120.
         */
        private const val COUNTDOWN_TIME_OVERSEAL = 60 * 2
        private const val TAG = "ThirdBindPhonePop"
    }

    /**
     * Runs on the main looper and is used only to clear isExecuting later; onUiDismiss removes
     * whatever it still has pending.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set when a submit starts and cleared 3 seconds later, so submits within that window are
     * ignored.
     */
    private var isExecuting: Boolean = false

    /**
     * Wall-clock milliseconds of the last send; the countdown measures elapsed seconds from it.
     */
    private var sendTime: Long = 0L
    /**
     * False while a countdown is running, which blocks both the send click and sendSmsOverseal.
     */
    private var isReadyToSend = true
    private val _smsTimeout = MutableSharedFlow<Int>()

    override fun isOutsideTouchable(): Boolean {
        return true
    }

    override fun onUiCreate() {
        // 设置当前页面的code
        bind.areaCode.text = FosServiceFactory.getInstance().eventService.currentAreaCode.value
        // The inputs are capped at 6 code digits and 11 phone characters; submit itself only
        // checks that they are non-empty.
        bind.etLoginSmsCode.filters = arrayOf<InputFilter>(LengthFilter(6))
        bind.etLoginPhone.filters = arrayOf<InputFilter>(LengthFilter(11))
        bind.btnLoginSendSms.setOnClickListener {
            KeyboardHelper.hideKeyboard(requireActivity())
            // 验证手机号
            val phone = bind.etLoginPhone.text
            if (phone.isNullOrEmpty()) {
                bind.tvLoginPhoneError.visibility = View.VISIBLE
                bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_empty_error)
                return@setOnClickListener
            }
            val phoneNumber = bind.etLoginPhone.text.toString()

            // Checked after the empty-phone check, so an empty number still shows its error during
            // a countdown.
            if (!isReadyToSend) return@setOnClickListener
            // viewModelScope dispatches on Main.immediate, so isReadyToSend is already false
            // before this handler returns, and a fast second tap cannot send twice.
            sendSmsOverseal()
            vm.googleRepository().sendSms(requireActivity(), bind.areaCode.text.toString(), phoneNumber)
        }

        bind.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit of either field recomputes whether submit is enabled.
                checkSubmitEnablePop()
            }


        })

        bind.etLoginSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkSubmitEnablePop()
            }


        })

        // Tapping the area code asks the listener to open the country picker; the chosen code is
        // expected back through setAreaCode.
        bind.areaCode.setOnClickListener {
            // 唤起countryPop
            listener.launcherCountryCode()
        }

        // Re-checks both fields because the click may arrive before a text watcher has disabled
        // the button.
        bind.btnLoginSubmit.setOnClickListener {
            val phone = bind.etLoginPhone.text.toString()
            if (phone.isEmpty()) {
                bind.btnLoginSubmit.isEnabled = false
                return@setOnClickListener
            }

            val phoneCode = bind.etLoginSmsCode.text.toString()
            if (phoneCode.isEmpty()) {
                bind.btnLoginSubmit.isEnabled = false
                return@setOnClickListener
            }
            bind.btnLoginSubmit.isEnabled = true
            executeSmsVerification(phoneCode, phone)
        }

    }

    override fun onUiShow() {

    }

    /**
     * Besides stopping callbacks, this drops a pending isExecuting reset, which leaves the flag
     * set.
     */
    override fun onUiDismiss() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Later send, bind and login calls read whatever this puts in the view.
     */
    fun setAreaCode(code: String) {
        bind.areaCode.setText(code)
    }

    /**
     * Submit is enabled only when both fields hold text; the phone field is checked first.
     */
    private fun checkSubmitEnablePop() {
        val phone = bind.etLoginPhone.text
        if (phone.isNullOrEmpty()) {
            bind.btnLoginSubmit.isEnabled = false
            return
        }

        val phoneCode = bind.etLoginSmsCode.text
        if (phoneCode.isNullOrEmpty()) {
            bind.btnLoginSubmit.isEnabled = false
            return
        }
        bind.btnLoginSubmit.isEnabled = true
    }


    // 国外计时器验证逻辑
    private fun sendSmsOverseal() {
        // Repeats the caller's guard, so a countdown never restarts while one is still running.
        if (!isReadyToSend) return

        sendTime = System.currentTimeMillis()
        checkSendSmsTimeOverseal()
    }

    private fun checkSendSmsTimeOverseal() {
        vm.viewModelScope.launch {
            // Integer seconds since the send. For example, 30500 ms elapsed gives 30, so the
            // button shows "90s".
            val duration = (System.currentTimeMillis() - sendTime) / 1000
            // Elapsed 121 or more ends the loop. At exactly 120 the else branch runs once more
            // with time 0 and restores the label.
            if (duration >= COUNTDOWN_TIME_OVERSEAL + 1) {
                // 倒计时结束
                isReadyToSend = true
            }else {
                isReadyToSend = false
                _smsTimeout.emit((COUNTDOWN_TIME_OVERSEAL - duration).toInt())
                val time = (COUNTDOWN_TIME_OVERSEAL - duration).toInt()
                // The label and colour come back at 120 seconds, but sending is allowed again only
                // on the next tick.
                if (time == 0) {
                    bind.btnLoginSendSms.setText(R.string.fos_module_login_btn_send_sms)
                    bind.btnLoginSendSms.setTextColor(context.resources.getColor(R.color.fos_res_future_0018F9))
                }else {
                    bind.btnLoginSendSms.text = "${time}s"
                }
                // Re-runs about once a second as a new coroutine in the view model's scope until
                // the time runs out.
                delay(1000)
                checkSendSmsTimeOverseal()
            }
        }
    }

    private fun executeSmsVerification(sms: String, phone: String) {
        // A submit that arrives while one is in progress returns here without doing anything.
        if (isExecuting) return
        isExecuting = true

        // The code was sent by Firebase (sendSms), so Firebase checks it before the phone is bound.
        vm.googleRepository().verifySms(sms, object : GoogleServiceRepository.OnFirebaseSmsListener {
          override fun onFailure(message: String?, exception: Exception?) {
            // A failed check only shows the message; the timer clears isExecuting, so the user can
            // submit again.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
          }

          override fun onSuccess() {
        // The bind uses the profile's id, the typed phone and code, and the area code as shown at
        // the moment of success.
        fosUserRepository.bindPhone(data.id!!, phone, sms, bind.areaCode.text.toString(), object : OnFosProfileCallback {
            // The login sends FosSecurity's default SMS code rather than the typed one, and it
            // runs after the bind callback whatever fosCode the bind returned.
            override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                // 绑定后自动登录
                fosUserRepository.loginBySms(
                    phone, FosSecurity.getInstance().getDefaultSmsCode(), bind.areaCode.text.toString(),
                    object : OnFosProfileCallback {
                        override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                            // A failed login shows the code's message; the listener is not told
                            // and no phone is stored.
                            if (fosCode != FosCode.SUCCESS) {
                                Toast.makeText(context, fosCode.message, Toast.LENGTH_SHORT)
                                    .show()
                                return
                            }
                            // The listener is told first; the phone is stored only if the profile
                            // returned by the login has one.
                            listener.bindPhoneSuccess()
                            profileData?.userPhone?.let {
                                FosServiceFactory.getInstance().store.app.setAccountPhone(it)
                            }
                        }

                        override fun onLoading(loading: Boolean) {
                            super.onLoading(loading)
                            // The view model shows or hides its loading state for the login call.
                            vm.dispatchEffect(LoadingEffect(loading))
                        }

                    })
            }

        })
          }
        })
        // Runs as soon as verifySms is called, not when its callbacks finish, so the guard lasts 3
        // seconds from the submit.
        resetExecuting()
    }

    private fun resetExecuting() {
        handler.postDelayed({
            isExecuting = false
        }, 3000)
    }

    /**
     * Lets the host open a country picker and react once the bind and login both succeed.
     */
    interface OnThirdBindPhoneListener {
        fun launcherCountryCode()

        fun bindPhoneSuccess()
    }
}
