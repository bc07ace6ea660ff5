/*
 * Drives an SMS login screen: the user enters a phone number and area code, asks the view model to
 * send a code, and after input and agreement checks is sent to the code-entry screen with both
 * values in a bundle. Facebook, Google and Twitter sign-in go through the view model's Google
 * repository, and signListener hands the returned id to thirdpartyLogin. That either logs in by
 * SMS with a default code when the profile has a phone, or opens ThirdBindPhonePop to bind one.
 * The countrycode field is state shared by the country picker callback, onUiReady, the send and
 * submit buttons and the third-party paths.
 */
package com.daltavia.future.overseas.login.fragment

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.login.DelegateLoginResult
import com.daltavia.component.delegate.login.IDelegateLoginResult
import com.daltavia.component.launcher.CountryCodeLauncher
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.activity.LoginEvent
import com.daltavia.future.overseas.login.activity.LoginState
import com.daltavia.future.overseas.login.activity.LoginViewModel
import com.daltavia.future.overseas.login.constants.LoginType
import com.daltavia.future.overseas.login.databinding.FosFutrueLoginSmsFragmentLoginBinding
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
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent

/**
 * IDelegateLoginResult is implemented by delegating to a fresh DelegateLoginResult instance,
 * alongside the base flow fragment.
 */
class FutureLoginSmsFragment :
    FosDelegateFlowFragment<FosFutrueLoginSmsFragmentLoginBinding, LoginState, LoginViewModel>(),
    IDelegateLoginResult by DelegateLoginResult()
{
    /**
     * Resolved through Koin on first use; the synchronized lazy makes every later access return
     * that same view model.
     */
    override val vm by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<LoginViewModel>() }
    /**
     * Injected lazily from Koin, so the repository is looked up only when a third-party login
     * first needs it.
     */
    private val fosUserRepository by KoinJavaComponent.inject<FosUserRepository>(FosUserRepository::class.java)
    private val countryCodeLauncher = CountryCodeLauncher()
    /**
     * Routes a picked area code by request code: results for REQUEST_CODE_POP go to the bind-phone
     * popup, and any other request updates the main field and countrycode together.
     */
    private val countryCodeLauncherListener: CountryCodeLauncher.OnCountryCodeListener =
        object : CountryCodeLauncher.OnCountryCodeListener
        {
            override fun onCountryCodeResult(code: String, requestCode: Int)
            {
                // An empty code leaves the popup, the field and countrycode unchanged.
                if (code.isNullOrEmpty()) return

                // showBindPhone launches the picker with REQUEST_CODE_POP, so a code chosen inside
                // the popup never overwrites the main form's countrycode.
                if (requestCode == REQUEST_CODE_POP)
                {
                    thirdBindPhonePop?.setAreaCode(code)
                } else
                {
                    bind.areaCode.setText(code)
                    countrycode = code
                }

            }

        }
    /**
     * Kept so later picker results can reach the open popup and onUiDestroy can dismiss it.
     */
    private var thirdBindPhonePop: ThirdBindPhonePop? = null
    /**
     * Empty until onUiReady or a picker result fills it; the SMS send, the navigation bundle and
     * the SMS login after third-party sign-in all read it.
     */
    private var countrycode: String = ""

    /**
     * Registered with the Google repository in onUiReady. On success the provider's numeric type
     * value is passed as a string together with the id. On failure the loading shown by the
     * Twitter click is hidden and the message, or an empty string, is toasted.
     */
    private val signListener: GoogleServiceRepository.OnFirebaseSignListener = object : GoogleServiceRepository.OnFirebaseSignListener
    {
        override fun onSuccess(type: LoginType, id: String)
        {
            thirdpartyLogin(id, type.value.toString())
        }

        override fun onFailure(message: String?, e: Exception?)
        {
            vm.dispatchEffect(LoadingEffect(false))
            FosToast.showBlue(message ?: "")
        }
    }
    override fun onObserver()
    {
        // Collected while the view is at least CREATED. A value of 0 restores the send label and
        // its colour; any other value shows a grey countdown such as "45s".
        scopeRepeatCollect(Lifecycle.State.CREATED, vm.smsTimeout) {
            if (it == 0)
            {
                bind.btnLoginSendSms.setText(R.string.fos_module_login_btn_send_sms)
                bind.btnLoginSendSms.setTextColor(getColor(R.color.fos_res_future_0018F9))
            } else
            {
                bind.btnLoginSendSms.setTextColor(getColor(R.color.fos_metaverse_play_color_a4a4a4))
                bind.btnLoginSendSms.text = "${it}s"
            }
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?)
    {
        countryCodeLauncher.init(this, this)
        countryCodeLauncher.setListener(countryCodeLauncherListener)
        bind.tvChange.setOnClickListener {
            findNavController().navigate(com.daltavia.future.overseas.login.R.id.nav_futureLoginFragment)
        }
        bind.areaCode.setOnClickListener {
            countryCodeLauncher.launcher()
        }
        bind.etLoginPhone.removeSpaceAndLine()
        bind.etLoginSmsCode.removeSpaceAndLine()

        // LengthFilter truncates typed or pasted input, so the SMS code keeps at most 6 characters
        // and the phone at most 11.
        bind.etLoginSmsCode.filters = arrayOf(InputFilter.LengthFilter(6))
        bind.etLoginPhone.filters = arrayOf(InputFilter.LengthFilter(11))

        // Only emptiness is checked before sending. Unlike checkToLogin, the +86 format rule is
        // not applied here.
        bind.btnLoginSendSms.setOnClickListener {
            KeyboardHelper.hideKeyboard(requireActivity())
            if (bind.etLoginPhone.text.isNullOrEmpty())
            {
                bind.tvLoginPhoneError.visibility = View.VISIBLE
                bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_empty_error)
                return@setOnClickListener
            }

            val phone = bind.etLoginPhone.text.toString()
            vm.dispatchEvent(LoginEvent.SendSms(phone, countrycode))
        }

        // Prefills the last phone saved after a successful SMS login. It is set before the
        // watchers below are attached, so none of them runs for it.
        bind.etLoginPhone.setText(FosServiceFactory.getInstance().store.app.accountPhone)

        bind.etLoginPhone.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {

            }

            override fun afterTextChanged(s: Editable?)
            {
                if (s == null) return

                // INVISIBLE rather than GONE keeps the delete icon's layout space while the field
                // is empty.
                bind.ivLoginDeletePhone.visibility = if (s.length == 0) View.INVISIBLE else View.VISIBLE
            }

        })

        bind.ivLoginDeletePhone.setOnClickListener {
            // Taps on the hidden icon are ignored, so an empty field is not reset again.
            if (bind.ivLoginDeletePhone.visibility == View.INVISIBLE) return@setOnClickListener

            bind.etLoginPhone.setText("")
        }

        bind.btnLoginSubmit.setOnClickListener {
            checkToLogin()
        }

        // A second watcher on the phone field keeps the submit button's enabled state in step with
        // each edit.
        bind.etLoginPhone.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {

            }

            override fun afterTextChanged(s: Editable?)
            {
                checkSubmitEnable()
            }

        })
        // Edits to the SMS code also re-run checkSubmitEnable.
        bind.etLoginSmsCode.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
            {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
            {

            }

            override fun afterTextChanged(s: Editable?)
            {
                checkSubmitEnable()
            }

        })

        bind.ivFacebook.setOnClickListener {
            vm.googleRepository().signFaceBook(requireActivity())
        }

        bind.ivGoogle.setOnClickListener {
            vm.googleRepository().signByGoogle(requireActivity())
        }

        // Only Twitter shows a loading indicator before starting; the failure callback in
        // signListener hides it again.
        bind.ivTwitter.setOnClickListener {
            vm.dispatchEffect(LoadingEffect(true))
            vm.googleRepository().signByTwitter(requireActivity())
        }

        bind.fosModuleIvLoginClose.setOnClickListener {
            Log.i(TAG, "onUiCreate: fosModuleIvLoginClose BackPress")
            // Finishes the whole host activity rather than popping the navigation stack.
            requireActivity().finish()
        }

        // Sets the initial button state from the prefilled phone, since no watcher ran for it.
        checkSubmitEnable()

        //设置同意 协议和隐私声明

        val sBuilder = SpannableStringBuilder()

        // The agreement text is assembled as the leading text, a clickable user agreement
        // (position 0), the conjunction and a clickable privacy notice (position 1).
        sBuilder.append(getString(R.string.fos_module_login_cb_agree))

        sBuilder.append(setClickableSpanContent(getString(R.string.fos_module_login_tv_uer_rule), 0))

        sBuilder.append(getString(R.string.fos_module_login_tv_and))

        sBuilder.append(setClickableSpanContent(getString(R.string.fos_module_login_tv_private), 1))

        bind.cbLoginAgree.text = sBuilder

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        bind.cbLoginAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Hides any leftover loading, then copies the event service's current area code into both the
     * field and countrycode. The sign-in callback is registered here, so third-party results are
     * handled only once the UI is ready.
     */
    override fun onUiReady()
    {
        vm.dispatchEffect(LoadingEffect(false))
        bind.areaCode.setText(FosServiceFactory.getInstance().eventService.currentAreaCode.value)
        countrycode = FosServiceFactory.getInstance().eventService.currentAreaCode.value.toString()
        vm.googleRepository().setCallback(signListener)
    }

    override fun onUiPause()
    {

    }

    override fun onUiDestroy()
    {
        thirdBindPhonePop?.dismiss()
        thirdBindPhonePop = null
    }

    override fun onUIHide()
    {

    }

    override fun onUIShow()
    {

    }



    override fun onDelegate(savedInstanceState: Bundle?)
    {

    }

    override fun onUiState(uiState: LoginState)
    {

    }

    /**
     * Logs in with a third-party id. A profile without a phone hides the loading and opens the
     * bind popup when it has an id, or toasts when it has neither. A profile with a phone starts
     * an SMS login that uses FosSecurity's default SMS code and the current countrycode.
     */
    private fun thirdpartyLogin(openId: String, type: String)
    {
        fosUserRepository.thirdpartyLogin(type, openId, object : OnFosProfileCallback
        {
            override fun onResult(fosCode: FosCode, data: ProfileData?)
            {
                FosLog.d(TAG, "fos code = $fosCode ", "data = $data")
                FosLog.e(TAG, "data?.userPhone----" + data?.userPhone)

                if (data?.userPhone.isNullOrEmpty())
                {
                    vm.dispatchEffect(LoadingEffect(false))
                    if (!data?.id.isNullOrEmpty())
                    {
                        showBindPhone(data!!)
                    } else
                    {
                        FosToast.show(requireContext(), "Phone and Id is null.")
                    }
                } else
                {
                    fosUserRepository.loginBySms(data?.userPhone!!, FosSecurity.getInstance().defaultSmsCode, countrycode, object : OnFosProfileCallback {
                        override fun onResult(fosCode: FosCode, data: ProfileData?) {
                            FosLog.dTag(TAG, "fos code = $fosCode ", "data = $data")
                            // A failed SMS login shows the code's message and skips
                            // onLoginSuccess, leaving the user on this screen.
                            if (fosCode != FosCode.SUCCESS) {
                                Toast.makeText(requireContext(), fosCode.message, Toast.LENGTH_SHORT).show()
                                return
                            }
                            data?.userPhone?.let {
                                // Saving the phone lets the next visit prefill the phone field.
                                FosServiceFactory.getInstance().store.app.accountPhone = it
                            }
                            onLoginSuccess()
                        }

                        override fun onLoading(isLoading: Boolean) {
                            super.onLoading(isLoading)
                            // Only the inner SMS login forwards its loading state to the view
                            // model as a LoadingEffect.
                            vm.dispatchEffect(LoadingEffect(isLoading))
                        }
                    })

                }

            }

            // The outer call's loading changes go only to the default implementation and do not
            // reach the view model.
            override fun onLoading(isLoading: Boolean)
            {
                super.onLoading(isLoading)
            }
        })
    }
    /**
     * The submit button is enabled exactly when the phone field has text.
     */
    private fun checkSubmitEnable()
    {
        if (bind.etLoginPhone.text.isNullOrEmpty() )
        {
            bind.btnLoginSubmit.isEnabled = false
        } else
        {
            bind.btnLoginSubmit.isEnabled = true
        }
    }

    /**
     * Checks run in order: clear the old error, reject an empty phone, apply the China format
     * rule, then require the agreement checkbox, and only then navigate. Each failure shows one
     * message and stops.
     */
    private fun checkToLogin()
    {
        KeyboardHelper.hideKeyboard(requireActivity())

        bind.tvLoginPhoneError.text = ""
        bind.tvLoginPhoneError.visibility = View.GONE
        if (bind.etLoginPhone.text.isNullOrEmpty())
        {
            bind.tvLoginPhoneError.visibility = View.VISIBLE
            bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_empty_error)
            return
        }
        val phone = bind.etLoginPhone.text.toString()
        // Compares the displayed area code text, not countrycode. For example, with "+86" shown, a
        // number that isMobileCN rejects gets the format error, while any other area code skips
        // this check.
        if (bind.areaCode.text.toString() == "+86" && !phone.isMobileCN())
        {
            bind.tvLoginPhoneError.visibility = View.VISIBLE
            bind.tvLoginPhoneError.setText(R.string.fos_module_login_tv_phone_regular_error)
            return
        }

        if (!bind.cbLoginAgree.isChecked)
        {
            // Runs on lifecycleScope, so the popup is cancelled if the fragment is destroyed
            // during the 100 ms delay. It is anchored at x 80, 30 pixels above the checkbox's y
            // position.
            lifecycleScope.launch {
                delay(100)
                val showConfig = FosPopWindow.ShowConfig(
                    bind.cbLoginAgree,
                    Point(80, bind.cbLoginAgree.y.toInt() - 30),
                    Gravity.TOP or Gravity.START
                )
                LoginAgreePop().show(requireActivity(), showConfig)
            }
            return
        }

        // The destination reads the "phone" and "countrycode" keys from this bundle.
        val bundle = Bundle()
        bundle.putString("phone", bind.etLoginPhone.text.toString())
        bundle.putString("countrycode", countrycode)
        findNavController().navigate(com.daltavia.future.overseas.login.R.id.futureLoginInputSmsFragment, bundle)
    }


    /**
     * Creates the bind popup from the view model, countrycode and profile, stores it in
     * thirdBindPhonePop and centres it on the activity's decor view. Its picker requests use
     * REQUEST_CODE_POP, and a successful bind finishes login through onLoginSuccess.
     */
    private fun showBindPhone(data: ProfileData)
    {
        ThirdBindPhonePop(
            requireContext(),
            vm,
            countrycode,
            data,
            object : ThirdBindPhonePop.OnThirdBindPhoneListener
            {
                override fun launcherCountryCode()
                {
                    countryCodeLauncher.launcher(REQUEST_CODE_POP)
                }

                override fun bindPhoneSuccess()
                {
                    onLoginSuccess()
                }
            }).also {
            thirdBindPhonePop = it
            val decorView = requireActivity().window.decorView
            val showConfig = FosPopWindow.ShowConfig(decorView, Point(0, 0), Gravity.CENTER)
            it.show(requireActivity(), showConfig)
        }
    }

    /**
     * Pads the label with a space on each side and makes the whole padded string clickable.
     * Position 0 opens the user agreement, 1 opens the privacy page, and any other value makes a
     * tap do nothing. The link is drawn in the accent colour without an underline.
     */
    private fun setClickableSpanContent(item: String, position: Int): SpannableString
    {
        val string = SpannableString(" $item ")
        string.setSpan(object : ClickableSpan()
        {
            override fun onClick(widget: View)
            {
                when (position)
                {
                    0 ->
                    {
                        FosServiceFactory.getInstance().futureService.intentUserAgreement(requireContext())
                    }

                    1 ->
                    {
                        FosServiceFactory.getInstance().futureService.intentPrivacy(requireContext())
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint)
            {
                super.updateDrawState(ds)
                ds.color = getColor(R.color.fos_res_future_0018F9)
                ds.isUnderlineText = false
            }
        }, 0, string.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    /**
     * TAG labels this fragment's logs. REQUEST_CODE_POP marks picker requests made from the bind
     * popup.
     */
    companion object
    {
        private const val TAG = "FutureLoginFragment"
        private const val REQUEST_CODE_POP = 123
    }
}
