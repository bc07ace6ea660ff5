/*
 * Resets an account password from a phone number, an SMS code and a new password, using
 * FosUserRepository. onUiCreate fills in the phone and area code from the service factory and
 * wires up the buttons. onObserver binds a local show-password flag and the view model's SMS
 * countdown to the views. Send-SMS dispatches a LoginEvent with isForget set, and Next runs
 * verifySms and then resetPwd. On success, resetPwd stores the phone, logs out, clears
 * notifications, finishes the activity and opens the home and login screens, while a main-thread
 * handler times a 3-second tap guard.
 */
package com.daltavia.future.overseas.login.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.activity.LoginEvent
import com.daltavia.future.overseas.login.activity.LoginState
import com.daltavia.future.overseas.login.activity.LoginViewModel
import com.daltavia.future.overseas.login.databinding.FosFutrueLoginPasswordFragmentSettingBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.extend.getColor
import com.daltavia.kit.component.extend.scopeRepeatCollect
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.helper.app.KeyboardHelper
import com.daltavia.kit.helper.extends_.isMobileCN
import com.daltavia.security.FosSecurity
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.callback.OnFosBooleanCallback
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent

class FutureLoginPasswordSettingFragment : FosDelegateFlowFragment<FosFutrueLoginPasswordFragmentSettingBinding, LoginState, LoginViewModel>() {

    companion object {
        private const val TAG = "FutureLoginPasswordFragment"
    }

    /** 显示密码开关 */
    private val showPsd = MutableLiveData<Boolean>(false)
    /**
     * Resolved through Koin on first access and handed to the base class as vm.
     */
    private val loginViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<LoginViewModel>() }
    override val vm: LoginViewModel
        get() = loginViewModel

    /**
     * Filled from the current area code; verifySms checks it against "+86", and sendSms and
     * resetPwd pass it on unchanged.
     */
    private var countrycode = ""
    /**
     * Starts as the stored account phone and is replaced with the field text just before a reset,
     * so the success path saves the number that was submitted.
     */
    private var phone = ""
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    /**
     * Bound to the main looper, so the delayed reset of isExecuting runs on the same thread as the
     * click handlers that read it.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onObserver() {
        // True swaps in the plain-text transformation and the open-eye icon, and false masks the
        // field again.
        showPsd.observe(this) {
            if (it) {
                bind.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                bind.ivShowPsd.setImageResource(R.drawable.fos_res_ic_show_psd)
            } else {
                bind.ivShowPsd.setImageResource(R.drawable.fos_res_ic_hide_psd)
                bind.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        // Zero means no countdown, so the label and active color come back; any other value, such
        // as 42, shows "42s" in gray.
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.smsTimeout) {
            if (it == 0) {
                bind.btnLoginSendSms.setText(R.string.fos_module_login_btn_send_sms)
                bind.btnLoginSendSms.setTextColor(getColor(R.color.fos_res_future_0018F9))
            } else {
                bind.btnLoginSendSms.setTextColor(getColor(R.color.fos_metaverse_play_color_a4a4a4))
                bind.btnLoginSendSms.text = "$it" + "s"
            }
        }

    }

    override fun onUiState(state: LoginState) {

    }

    override fun onUiReady() {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        // Caps the code at 6 characters and the phone at 11.
        bind.etLoginSmsCode.filters = arrayOf(InputFilter.LengthFilter(6))
        bind.etLoginPhone.filters = arrayOf(InputFilter.LengthFilter(11))

        bind.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        phone = FosServiceFactory.getInstance().store.app.accountPhone
        bind.etLoginPhone.setText(phone)
        // `toString()` on a null value gives the text "null".
        countrycode = FosServiceFactory.getInstance().eventService.currentAreaCode.value.toString()
        bind.areaCode.setText(countrycode)

        // Replaces the listener set above
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        bind.ivShowPsd.setOnClickListener {
            // Only flips the flag; the observer above updates the views.
            showPsd.value = !showPsd.value!!
        }
        bind.btnNext.setOnClickListener {
            this.verifySms()
        }

        bind.btnLoginSendSms.setOnClickListener {
            sendSms()
        }

    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
        handler.removeCallbacksAndMessages(null);

    }

    override fun onUIShow() {

    }

    override fun onUIHide() {

    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    private fun sendSms() {
        KeyboardHelper.hideKeyboard(requireActivity())
        // Only emptiness is checked here, so the +86 format rule from verifySms does not apply to
        // sending.
        if (bind.etLoginPhone.text.isNullOrEmpty()) {
            bind.tvLoginPhoneError.visibility = View.VISIBLE
            bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_empty_error)
            return
        }
        vm.dispatchEvent(LoginEvent.SendSms(bind.etLoginPhone.text.toString(),countrycode, isForget = true))
    }

    private fun verifySms(){
        // Checks run in order and the first failure returns, so each tap shows at most one
        // message.
        if (countrycode == "+86") {
            if (!bind.etLoginPhone.text.toString().isMobileCN()) {
                bind.tvLoginPhoneError.visibility = View.VISIBLE
                bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_regular_error)
                return
            }
        }
        val smsCode = bind.etLoginSmsCode.text.toString()
        if (bind.etLoginPhone.text.isNullOrEmpty()) {
            bind.tvLoginPhoneError.visibility = View.VISIBLE
            bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_empty_error)
            return
        }


        if (smsCode.isEmpty()) {
            FosToast.showBlue(R.string.fos_module_login_tv_sms_empty_error)
            return
        }
        // A password of 7 characters, for example, shows the toast and stops here.
        if (bind.etPassword.text.isNullOrEmpty() || bind.etPassword.text.toString().length < 8) {

            FosToast.showBlue(R.string.fos_module_login_10)
            return
        }
        phone = bind.etLoginPhone.text.toString()
            // Both branches end in resetPwd, but only the second passes through the 3-second
            // guard.
            if (smsCode == FosSecurity.getInstance().defaultSmsCode) {
                resetPwd(smsCode)
            }else{
                executeSmsVerification(smsCode)
            }
    }

    private fun resetPwd(sms:String){
        // Taken now because requireActivity throws once the fragment is detached, which may happen
        // before the callbacks run.
        val hostActivity = requireActivity()
        fosUserRepository.resetPwd(phone,sms,bind.etPassword.text.toString(),
            countrycode
        ,object :OnFosBooleanCallback{
            override fun onResult(fosCode: FosCode, data: Boolean) {
                FosLog.d(TAG, "fos code = $fosCode ", "data = $data")
                // On failure, the repository's message is shown and the screen stays as it is.
                if (fosCode != FosCode.SUCCESS) {
                    FosToast.showBlue(fosCode.message, Toast.LENGTH_SHORT)
                    return
                } else {
                    FosToast.showBlue(fosCode.message)
                    // onUiCreate reads this value, so the next open of the screen fills in the new
                    // phone.
                    FosServiceFactory.getInstance().store.app.accountPhone = phone
                    fosUserRepository.logout(object : OnFosBooleanCallback {
                        override fun onResult(fosCode: FosCode, data: Boolean) {
                            FosLog.e(
                                TAG,
                                "fosCode--" + fosCode + " --data " + data
                            )


                            // Runs whatever result logout reports: it finishes the host and then
                            // starts the home and login screens from it.
                            FosServiceFactory.getInstance().notificationService.clearAllNotification()
                            hostActivity.finish()
                            FosServiceFactory.getInstance().futureService.intentHomeActivity(hostActivity)
                            FosServiceFactory.getInstance().accountService.intentLogin(hostActivity)
                        }
                    })

                }

            }
        })
    }
    /**
     * Set in executeSmsVerification and cleared by the handler 3000 ms later.
     */
    private var isExecuting = false;

    private fun executeSmsVerification(sms :String) {
        // A tap at 0 ms runs, one at 1500 ms is dropped, and one at 3100 ms runs. resetPwd is
        // asynchronous, so the window is timed from the call and not from the result.
        if (isExecuting) {
            return;
        }
        isExecuting = true;
        resetPwd(sms);
        resetExecuting();
    }

    /**
     * onUiDestroy removes this pending post, so it never runs after the fragment is destroyed.
     */
    private fun resetExecuting() {
        handler.postDelayed(
            {
                isExecuting = false
            },
            3000
        )
    }

}
