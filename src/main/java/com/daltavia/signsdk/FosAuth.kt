/*
 * Wraps a sign-in API for one host app: it keeps a weak reference to the given Context, sends
 * network calls through SignApiCaller, and keeps the local profile and app-authorization providers
 * in step with what the server returns. Most account operations first check connectivity through
 * hasNetwork. Many also refuse with NOT_APPLY_AUTH unless the host package equals the APP_CORE
 * meta-data package. Only then do they call signApi with a wrapping callback that, on SUCCESS,
 * updates the profile provider before passing the result on. FosSignCore lifecycle events set up,
 * re-check and tear down the same parts, and token callbacks learn of a rejected token through
 * onLogout.
 */
package com.daltavia.signsdk

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import com.daltavia.signsdk.api.data.AppAuthData
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.api.interceptor.TokenInterceptor
import com.daltavia.signsdk.callback.OnFosBooleanCallback
import com.daltavia.signsdk.callback.OnFosProfileCallback
import com.daltavia.signsdk.callback.OnFosTokenCallback
import com.daltavia.signsdk.callback.OnFosUploadImgCallback
import com.daltavia.signsdk.caller.SignApiCaller
import com.daltavia.signsdk.constants.FosAppType
import com.daltavia.signsdk.constants.FosMetaData
import com.daltavia.signsdk.constants.SmsType
import com.daltavia.signsdk.dialog.FosAppAuthDialog
import com.daltavia.signsdk.owner.FosAppAuthProviderOwner
import com.daltavia.signsdk.owner.FosProfileProviderOwner
import java.io.File
import java.lang.ref.WeakReference

/**
 * Registers itself in init as FosSignCore's alive listener, so lifecycle events reach onStart,
 * onResume and onDestroy below.
 */
class FosAuth(context: Context) : FosSignCore.OnSignCoreAliveListener {

    companion object {
        private const val TAG = "FosAuth"
        /**
         * goFosMetaLoginActivity builds an implicit Intent from this action without a target
         * package, so the system resolves which activity opens.
         */
        private const val ACTION_META_LOGIN = "com.daltavia.metaverse.ACTION_LOGIN"
    }

    private val profileProvider = FosProfileProviderOwner(context)
    private val appAuthProvider = FosAppAuthProviderOwner(context)
    private val signApi = SignApiCaller()
    /**
     * Weak so the held Context can still be collected. Every reader handles a cleared reference:
     * isAuth and applyAppAuth return false, hasNetwork assumes it is connected, and isFosMeta
     * compares null and so returns false.
     */
    private var weakReference: WeakReference<Context>? = null

    /**
     * Duplicates are rejected by setTokenCallback. Only checkToken notifies these callbacks, and
     * only when it finds the token rejected.
     */
    private val tokenCallback = mutableListOf<OnFosTokenCallback>()

    /**
     * Non-null while an authorization dialog is showing. showAppAuthDialog uses it to allow at
     * most one dialog, and the dialog's dismiss listener clears it.
     */
    private var dialog: FosAppAuthDialog? = null

    init {
        weakReference = WeakReference(context)

        // Starts the API caller and both provider observers before the authorization and profile
        // calls below use those providers.
        signApi.init()
        profileProvider.observer()
        appAuthProvider.observer()

        // When the host app is itself the APP_CORE package, it records its own authorization at
        // construction, so isAuth can already be true on the next line.
        if (isFosMeta()) {
            applyAppAuth()
        }

        if (isAuth()) {
            // The returned profile is not used here; the call only runs for an app that already
            // has authorization.
            profileProvider.getProfile()
        }

        FosSignCore.instance.setAliveListener(this)
    }

    //region common
    fun setLanguage(language: String) {
        // Set on TokenInterceptor itself rather than on this instance, so the language is shared
        // by requests from every FosAuth.
        TokenInterceptor.language = language
    }

    /**
     * isForce:是否强制拉起 FOS Meta Login Page，false: 当前存在用户登录则返回 LOGIN_NOW
     *
     * return:
     *
     * SUCCESS： 已拉起 FOS Meta Login Page
     *
     * LOGIN_NOW： 已有用户登录
     */
    fun goFosMetaLoginActivity(context: Context, isForce: Boolean): FosCode {
        // With isForce false and an existing profile, nothing is launched and LOGIN_NOW is
        // returned; with isForce true the login page opens every time.
        if (profileProvider.getProfile() != null && !isForce) {
            return FosCode.LOGIN_NOW
        }

        context.startActivity(Intent(ACTION_META_LOGIN))
        return FosCode.SUCCESS
    }

    /**
     * 在Activity,Fragment中需要调用fosAuth.release();释放SDK并解除观察
     */
    fun release() {
        // Unlike onDestroy, this also releases FosSignCore.
        FosSignCore.instance.release()
        signApi.release()
        profileProvider.removeObserver()
        appAuthProvider.removeObserver()
    }

    fun setTokenCallback(callback: OnFosTokenCallback) {
        if (tokenCallback.contains(callback))
            return
        tokenCallback.add(callback)
    }

    fun removeTokenCallback(callback: OnFosTokenCallback) {
        tokenCallback.remove(callback)
    }

    fun getAppAuths(): List<AppAuthData>? {
        // Apps other than the APP_CORE package always get null, whatever the provider holds.
        return if (!isFosMeta()) return null else appAuthProvider.getAppAuthList()
    }

    fun getAuth(packageMame: String): AppAuthData? {
        return if (!isFosMeta()) return null else appAuthProvider.getAppAuth(packageMame)
    }

    /**
     * Asks the app-authorization provider whether the host's own package is authorized. A cleared
     * context, an empty package name or a null answer from the provider all count as not
     * authorized.
     */
    fun isAuth(): Boolean {
        val packageMame =
            weakReference?.get()?.packageName ?: return false
        if (packageMame.isEmpty())
            return false

        return appAuthProvider.checkAppAuth(packageMame) ?: false
    }

    fun cancelAppAuth(packageName: String) {
        // Silent no-op for apps other than the APP_CORE package.
        if (!isFosMeta()) return
        appAuthProvider.cancelAppAuth(packageName)
    }

    internal fun applyAppAuth(): Boolean {
        // authTime is the current time in milliseconds; id and token are left to the provider.
        val packageMame = weakReference?.get()?.packageName ?: return false
        val appAuthData = AppAuthData(
            id = null,
            packageName = packageMame,
            authTime = System.currentTimeMillis(),
            authToken = null
        )
        // A null answer from the provider counts as failure.
        return appAuthProvider.applyAppAuth(appAuthData) ?: false
    }

    //endregion

    fun isLogin(): Boolean {
        // Asks the provider through getProfile(), whereas getProfileLocal only reads the cached
        // profileData field.
        return profileProvider.getProfile() != null
    }

    fun getProfileLocal(): ProfileData? {
        return profileProvider.profileData
    }

    /**
     * return:
     *
     *  success: 成功返回用户信息
     *
     *  NEED_LOGIN: 未登录
     *
     *  NO_NETWORK: 无网络，返回本地用户信息
     *
     *  application denied：被拒绝为当前应用提供授权
     *
     *  UNAUTHORIZED： 未授权
     *
     */
    fun getProfile(callback: OnFosProfileCallback) {
        // Checks run in this order: logged in, then authorized, then online. Example: a logged-in,
        // authorized app with no network gets NO_NETWORK together with the local profile instead
        // of a server fetch.
        val profileData = profileProvider.getProfile()
        if (profileData == null) {
            callback.onResult(FosCode.NEED_LOGIN, null)
            return
        }
        if (!isAuth()) {
            // The dialog delivers the result. If a dialog is already showing, this call gets no
            // result at all.
            showAppAuthDialog(profileData, callback)
            return
        }
        hasNetwork {
            if (!it) {
                callback.onResult(FosCode.NO_NETWORK, profileData)
            } else {
                signApi.getProfile(callback)
            }
        }
    }

    fun loginBySms(
        phone: String,
        sms: String,
        devicetoken: String,
        countrycode: String,
        callback: OnFosProfileCallback
    ) {
        // hasNetwork runs its lambda synchronously, so early results reach the callback before
        // this method returns. The package check comes first, so an app that is not the core
        // package gets NOT_APPLY_AUTH even when offline.
        hasNetwork {
            if (!isFosMeta()) {
                callback.onResult(FosCode.NOT_APPLY_AUTH, null)
            } else if (!it) {
                callback.onResult(FosCode.NO_NETWORK, null)
            } else {
                // Wraps the caller's callback so a successful login is stored locally before the
                // caller hears of it.
                signApi.loginBySmd(phone, sms, devicetoken, countrycode, object :
                    OnFosProfileCallback {
                    override fun onLoading(isLoading: Boolean) {
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, data: ProfileData?) {
                        Log.i(TAG, "onResult: $fosCode")
                        // A profile is stored only when the code is SUCCESS and data is non-null;
                        // any other result is forwarded without changing local state.
                        if (fosCode == FosCode.SUCCESS && data != null) {
                            profileProvider.login(data)
                        }
                        callback.onResult(fosCode, data)
                    }
                })
            }
        }
    }

    /**
     * 发送登录验证码
     *
     * return:
     *  application denied：当前应用不可调用
     *
     *  NO_NETWORK: 无网络
     */
    fun sendLoginSms(phone: String, countrycode: String, callback: OnFosBooleanCallback) {
        hasNetwork {
            if (!isFosMeta()) {
                callback.onResult(FosCode.NOT_APPLY_AUTH, false)
            } else if (!it) {
                callback.onResult(FosCode.NO_NETWORK, false)
            } else {
                // The callback is passed straight through, so sending the code changes no local
                // state.
                signApi.sendSms(phone, SmsType.LOGIN, countrycode, callback)
            }
        }
    }

    /**
     * 校验登录验证码
     *
     * return:
     *  application denied：当前应用不可调用
     *
     *  NO_NETWORK: 无网络
     */
    fun verifyLoginSms(phone: String, verifyCode: String, callback: OnFosBooleanCallback) {
        hasNetwork {
            if (!isFosMeta()) {
                callback.onResult(FosCode.NOT_APPLY_AUTH, false)
            } else if (!it) {
                callback.onResult(FosCode.NO_NETWORK, false)
            } else {
                // Verifies the code against the LOGIN SMS type; the result is forwarded as it
                // comes.
                signApi.verifySms(phone, verifyCode, SmsType.LOGIN, callback)
            }
        }
    }

    /**
     * data表示是否退出成功
     */
    fun logout(callback: OnFosBooleanCallback) {
        hasNetwork {
            if (!isFosMeta()) {
                callback.onResult(FosCode.NOT_APPLY_AUTH, false)
            } else if (!it) {
                callback.onResult(FosCode.NO_NETWORK, false)
            } else {
                signApi.logout(object : OnFosBooleanCallback {
                    override fun onLoading(isLoading: Boolean) {
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, data: Boolean) {
                        // The local login is cleared only after the server confirms; on any
                        // failure the local profile stays in place.
                        if (fosCode == FosCode.SUCCESS) {
                            profileProvider.logout()
                        }
                        callback.onResult(fosCode, data)
                    }
                })
            }
        }
    }

    /**
     * data表示是否注销成功
     */
    fun cancelAccount(callback: OnFosBooleanCallback) {
        hasNetwork {
            if (!isFosMeta()) {
                callback.onResult(FosCode.NOT_APPLY_AUTH, false)
            } else if (!it) {
                callback.onResult(FosCode.NO_NETWORK, false)
            } else {
                signApi.cancelAccount(object : OnFosBooleanCallback {
                    override fun onLoading(isLoading: Boolean) {
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, data: Boolean) {
                        // A cancelled account clears the local login the same way a logout does.
                        if (fosCode == FosCode.SUCCESS) {
                            profileProvider.logout()
                        }
                        callback.onResult(fosCode, data)
                    }
                })
            }
        }
    }

    fun resetPwdV3(
        phone: String,
        pwd: String,
        code: String,
        countrycode: String,
        callback: OnFosBooleanCallback
    ) {
        hasNetwork {
            if (!isFosMeta()) {
                callback.onResult(FosCode.NOT_APPLY_AUTH, false)
            } else if (!it) {
                callback.onResult(FosCode.NO_NETWORK, false)
            } else {
                signApi.resetPwdV3(phone, pwd, code, countrycode, object : OnFosBooleanCallback {
                    override fun onLoading(isLoading: Boolean) {
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, data: Boolean) {
                        // A successful password reset also clears the local login, so the user
                        // must sign in again afterwards.
                        if (fosCode == FosCode.SUCCESS) {
                            profileProvider.logout()
                        }
                        callback.onResult(fosCode, data)
                    }
                })
            }
        }
    }

    fun uploadProfile(
        headimg: String,
        nickName: String,
        address: String,
        country: String,
        province: String,
        city: String,
        callback: OnFosProfileCallback
    ) {
        hasNetwork {
            if (!isFosMeta()) {
                callback.onResult(FosCode.NOT_APPLY_AUTH, null)
            } else if (!it) {
                callback.onResult(FosCode.NO_NETWORK, null)
            } else {
                signApi.uploadProfile(
                    headimg, nickName, address, country, province, city, object :
                        OnFosProfileCallback {
                        override fun onLoading(isLoading: Boolean) {
                            super.onLoading(isLoading)
                            callback.onLoading(isLoading)
                        }

                        override fun onResult(fosCode: FosCode, data: ProfileData?) {
                            if (fosCode == FosCode.SUCCESS && data != null) {
                                // Changes the stored profile with updateProfile rather than login,
                                // so this counts as an edit of the current session.
                                profileProvider.updateProfile(data)
                            }
                            callback.onResult(fosCode, data)
                        }
                    })
            }
        }
    }

    fun uploadProfileV3(
        headimg: String,
        nickName: String,
        sex: String,
        birthday: String,
        profile: String,
        callback: OnFosProfileCallback
    ) {
        hasNetwork {
            if (!isFosMeta()) {
                callback.onResult(FosCode.NOT_APPLY_AUTH, null)
            } else if (!it) {
                callback.onResult(FosCode.NO_NETWORK, null)
            } else {
                signApi.uploadProfileV3(
                    headimg, nickName, sex, birthday, profile, object :
                        OnFosProfileCallback {
                        override fun onLoading(isLoading: Boolean) {
                            super.onLoading(isLoading)
                            callback.onLoading(isLoading)
                        }

                        override fun onResult(fosCode: FosCode, data: ProfileData?) {
                            if (fosCode == FosCode.SUCCESS && data != null) {
                                // Same store-on-success rule as uploadProfile, for the V3 field
                                // set.
                                profileProvider.updateProfile(data)
                            }
                            callback.onResult(fosCode, data)
                        }
                    })
            }
        }
    }

    fun uploadImage(img: File, callback: OnFosUploadImgCallback) {
        hasNetwork {
            if (!isFosMeta()) {
                callback.onResult(FosCode.NOT_APPLY_AUTH, null)
            } else if (!it) {
                callback.onResult(FosCode.NO_NETWORK, null)
            } else {
                // No local state changes; the upload result goes straight to the caller.
                signApi.uploadImage(img, callback)
            }
        }
    }

    /**
     * 发送找回密码验证码
     *
     * return：
     *
     * NO_NETWORK: 无网络
     */
    fun sendForgotSms(phone: String, countrycode: String, callback: OnFosBooleanCallback) {
        // This method and the register and forgot-password SMS methods below skip the APP_CORE
        // package check; only connectivity gates them.
        hasNetwork {
            if (!it) {
                callback.onResult(FosCode.NO_NETWORK, false)
            } else {
                signApi.sendSms(phone, SmsType.FORGOT_PWD, countrycode, callback)
            }
        }
    }

    /**
     * 发送注册验证码
     *
     * return：
     *
     * NO_NETWORK: 无网络
     */
    internal fun sendRegisterSms(phone: String, countrycode: String, callback: OnFosBooleanCallback) {
        hasNetwork {
            if (!it) {
                callback.onResult(FosCode.NO_NETWORK, false)
            } else {
                signApi.sendSms(phone, SmsType.REGISTER, countrycode, callback)
            }
        }
    }

    /**
     * 校验找回密码验证码
     *
     * return：
     *
     * NO_NETWORK: 无网络
     */
    internal fun verifyForgotSms(phone: String, verifyCode: String, callback: OnFosBooleanCallback) {
        hasNetwork {
            if (!it) {
                callback.onResult(FosCode.NO_NETWORK, false)
            } else {
                signApi.verifySms(phone, verifyCode, SmsType.FORGOT_PWD, callback)
            }
        }
    }

    /**
     * 校验注册验证码
     *
     * return：
     *
     * NO_NETWORK: 无网络
     */
    internal fun verifyRegisterSms(phone: String, verifyCode: String, callback: OnFosBooleanCallback) {
        hasNetwork {
            if (!it) {
                callback.onResult(FosCode.NO_NETWORK, false)
            } else {
                signApi.verifySms(phone, verifyCode, SmsType.REGISTER, callback)
            }
        }
    }

    /**
     * 密码登录，成功后保存用户信息
     *
     * return：
     *
     * NO_NETWORK: 无网络
     */
    fun loginByPwd(phone: String, pwd: String, devicetoken: String, countrycode: String, callback: OnFosProfileCallback) {
        hasNetwork {
            if (!it) {
                callback.onResult(FosCode.NO_NETWORK, null)
            } else {
                // Unlike loginBySms, password login has no package check, yet it stores the
                // profile on success in the same way.
                signApi.loginByPwd(
                    phone, pwd, devicetoken, countrycode, object :
                        OnFosProfileCallback {
                        override fun onLoading(isLoading: Boolean) {
                            super.onLoading(isLoading)
                            callback.onLoading(isLoading)
                        }

                        override fun onResult(fosCode: FosCode, data: ProfileData?) {
                            if (fosCode == FosCode.SUCCESS && data != null) {
                                profileProvider.login(data)
                            }
                            callback.onResult(fosCode, data)
                        }
                    })
            }
        }
    }

    fun bindDevicesV3(id: String, phone: String, code: String, countrycode: String, callback: OnFosProfileCallback) {
        hasNetwork {
            if (!it) {
                callback.onResult(FosCode.NO_NETWORK, null)
            } else {
                // Calls bindPhoneV3. A successful bind stores the returned profile through login,
                // replacing the local session.
                signApi.bindPhoneV3(id, phone, code, countrycode, object :
                    OnFosProfileCallback {
                    override fun onLoading(isLoading: Boolean) {
                        super.onLoading(isLoading)
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, data: ProfileData?) {
                        if (fosCode == FosCode.SUCCESS && data != null) {
                            profileProvider.login(data)
                        }
                        callback.onResult(fosCode, data)
                    }
                })
            }
        }
    }

    fun thirdparty(loginType: String, openId: String, callback: OnFosProfileCallback) {
        hasNetwork {
            if (!it) {
                callback.onResult(FosCode.NO_NETWORK, null)
            } else {
                // A third-party login is stored on success like the other login paths.
                signApi.thirdpartyLogin(loginType, openId, object : OnFosProfileCallback {
                    override fun onLoading(isLoading: Boolean) {
                        super.onLoading(isLoading)
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, data: ProfileData?) {
                        if (fosCode == FosCode.SUCCESS && data != null) {
                            profileProvider.login(data)
                        }
                        callback.onResult(fosCode, data)
                    }

                })
            }
        }
    }

    /**
     * Runs from onResume. It is skipped without any result unless the device is online, a profile
     * exists, the app is authorized and the host is the APP_CORE package. Its outcome reaches
     * callers only through the token callbacks or the updated profile.
     */
    private fun checkToken() {
        hasNetwork { isConnected ->
            if (!isConnected) return@hasNetwork
            if (!isLogin()) return@hasNetwork
            if (!isAuth()) return@hasNetwork
            if (!isFosMeta()) return@hasNetwork
            val listener = object : OnFosProfileCallback {
                override fun onLoading(isLoading: Boolean) {}

                override fun onResult(fosCode: FosCode, data: ProfileData?) {
                    // If the user was logged out while the request ran, the response is ignored.
                    if (profileProvider.profileData == null) return

                    // A null profile with a token-failure code (401, 402, 405) counts as an invalid
                    // token. The local login is cleared and every registered token callback gets
                    // onLogout. Other failures leave the local login in place.
                    if (data == null && (fosCode == FosCode.API_AUTHORIZATION_FAILED || fosCode == FosCode.API_EMPTY_TOKEN || fosCode == FosCode.API_AUTHORIZATION_DROP)) {
                        profileProvider.logout()
                        tokenCallback.forEach {
                            it.onLogout()
                        }
                    } else if (fosCode == FosCode.SUCCESS && data != null) {
                        // An identical profile, compared with ==, leaves the provider untouched.
                        if (data == profileProvider.profileData) {
                            return
                        }
                        profileProvider.updateProfile(data)
                    }
                }

            }
            // A blank TYPE meta-data value falls back to the CHINA type.
            val metaData = FosSignCore.instance.getMetaData(FosMetaData.TYPE.metaName)
            val type =
                if (metaData.isBlank()) FosAppType.CHINA.value else metaData
            if (type == FosAppType.OVERSEAS.value) {
                signApi.getProfile(listener)
            } else {
                signApi.getProfile(listener)
            }
        }
    }

    /**
     * True only when the host package name equals the APP_CORE meta-data value.
     */
    private fun isFosMeta(): Boolean {
        val packageMame =
            weakReference?.get()?.packageName
        val fosMetaPackgeName = FosSignCore.instance.getMetaData(FosMetaData.APP_CORE.metaName)
        return packageMame == fosMetaPackgeName
    }

    private fun showAppAuthDialog(data: ProfileData, callback: OnFosProfileCallback) {
        // At most one dialog: a second call returns here without calling its callback.
        if (dialog != null) return

        // The application context supplies the icon and label, but the dialog itself needs the
        // current Activity from FosSignCore.
        val context = weakReference?.get()?.applicationContext
        if (null == context) {
            callback.onResult(FosCode.NOT_APPLY_AUTH, null)
            return
        }
        val application = context.applicationInfo
        val packageManager = context.packageManager

        val icon = packageManager.getApplicationIcon(application)
        val name = packageManager.getApplicationLabel(application).toString()
        val activity =
            FosSignCore.instance.getActivity()
        // A cleared context gives NOT_APPLY_AUTH, while a missing current Activity gives
        // UNAUTHORIZED.
        if (activity == null) {
            callback.onResult(FosCode.UNAUTHORIZED, null)
            return
        }

        FosAppAuthDialog(activity).apply {
            appIcon = icon
            appLabel = name
            this.data = data
            listener = (object : FosAppAuthDialog.OnAuthDialogCallback {
                override fun onResult(isSuccess: Boolean) {
                    // If the user declines, the result is NOT_APPLY_AUTH. If the user accepts,
                    // authorization is recorded and SUCCESS returns the local profile passed in,
                    // with no server fetch; the return value of applyAppAuth is not checked.
                    if (!isSuccess) {
                        callback.onResult(FosCode.NOT_APPLY_AUTH, null)
                        return
                    }
                    applyAppAuth()
                    callback.onResult(FosCode.SUCCESS, data)
                }
            })
            setOnDismissListener {
                // Clearing the field lets a later getProfile show the dialog again.
                this@FosAuth.dialog = null
            }
            show()
            // The field is set only after show() returns.
            dialog = this
        }
    }

    /**
     * Calls back synchronously. A non-null activeNetwork only means a default network exists, not
     * that the server can be reached. With no context it reports connected, so the request still
     * goes to signApi.
     */
    private fun hasNetwork(callback: (isConnected: Boolean) -> Unit) {
        val context = weakReference?.get()
        if (context != null) {
            val network =
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork
            callback.invoke(network != null)
        } else {
            callback.invoke(true)
        }
    }

    override fun onStart() {
        // Repeats the setup done in init, but does not apply authorization again or fetch the
        // profile.
        signApi.init()
        profileProvider.observer()
        appAuthProvider.observer()
    }

    override fun onResume() {
        // Each resume re-checks the token with the server, under the conditions set out in
        // checkToken.
        checkToken()
    }

    override fun onDestroy() {
        // Unlike release(), this leaves FosSignCore running, and the alive listener set in init
        // stays registered.
        signApi.release()
        profileProvider.removeObserver()
        appAuthProvider.removeObserver()
    }
}
