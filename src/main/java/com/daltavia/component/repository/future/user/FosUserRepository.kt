/*
 * Wraps one FosAuth instance so that login, SMS codes, profile edits, image upload, logout and
 * account cancellation all go through this repository. Most operations pass the caller's callback
 * through a relay object that forwards onLoading and onResult. Login state, token, id, VIP and
 * self checks are read from the locally stored profile via getProfileLocal, with no network call.
 * The push tokens held here are sent with SMS and password logins. Setting firebaseToken while
 * logged in also posts it to the third-party API, and logout clears the fans and user video
 * repositories before reporting its result.
 */
package com.daltavia.component.repository.future.user

import android.content.Context
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.extends_.callApi
import com.daltavia.component.repository.FosRepository
import com.daltavia.component.repository.future.fans.FansRepository
import com.daltavia.component.repository.future.video.UserVideoRepository
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.result.FosNullResult
import com.daltavia.module.api.ThirdPartyApiService
import com.daltavia.module.api.body.thirdpatry.SaveFirebaseBody
import com.daltavia.service.FosServiceFactory
import com.daltavia.signsdk.FosAuth
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosBooleanCallback
import com.daltavia.signsdk.callback.OnFosProfileCallback
import com.daltavia.signsdk.callback.OnFosTokenCallback
import com.daltavia.signsdk.callback.OnFosUploadImgCallback
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * The context is used only to build FosAuth, and only on its first use.
 */
class FosUserRepository(context: Context) : FosRepository() {

    companion object {
        private const val TAG = "UserRepository"
    }

    /**
     * The new value is stored before the upload is attempted, so later logins read it even when
     * the user is logged out and no upload happens.
     */
    var firebaseToken: String = ""
        set(value) {
            field = value
            updateFirebaseToken(value)
        }

    /**
     * Unlike firebaseToken, assigning this triggers no network call; it is only read by the
     * chain-app branches of the login methods.
     */
    var umengDevicesToken = ""

    /**
     * Koin's inject returns a Lazy, so these services are resolved on first access rather than at
     * construction.
     */
    private val thirdPartyApi: ThirdPartyApiService by inject(ThirdPartyApiService::class.java)
    internal val fansRepository: FansRepository by inject(FansRepository::class.java)
    internal val userVideoRepository: UserVideoRepository by inject(UserVideoRepository::class.java)
    /**
     * Built lazily with the constructor's context; every profile read and auth call below goes
     * through this one instance.
     */
    private val fosAuth by lazy { FosAuth(context) }


    /**
     * Skips the upload entirely when no local profile exists. Otherwise it launches on a fresh
     * MainScope, so the flow is collected on the main dispatcher.
     */
    private fun updateFirebaseToken(token: String) {
        if (!isLogin()) {
            return
        }
        MainScope().launch {
            val flow: Flow<ApiResponse<FosNullResult>> =
                thirdPartyApi.api.saveFirebaseToken(SaveFirebaseBody(token))
            // Every listener callback is empty, so the save's loading state, error code and
            // success reach no caller.
            val listener = object : OnRepositoryApiListener<FosNullResult> {

                override suspend fun onApiCallError(message: Int) {
                }

                override suspend fun onLoading(isLoading: Boolean) {
                }

                override suspend fun onCompletion(response: ApiSuccessResponse<FosNullResult>) {
                }
            }
            flow.callApi(listener)
        }
    }

    /**
     * When not logged in, this returns without calling the callback at all, so the caller gets
     * neither onLoading nor onResult.
     */
    fun refreshProfile(callback: OnFosProfileCallback) {
        if (!isLogin()) {
            return
        }
        fosAuth.getProfile(object : OnFosProfileCallback {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                callback.onResult(fosCode, profileData)
            }
        })
    }

    /**
     * Logged in means FosAuth holds a local profile; the token inside it is not checked here.
     */
    fun isLogin(): Boolean {
        return this@FosUserRepository.getProfile() != null
    }

    /**
     * Kotlin would name this getter isLogin(), which would clash on the JVM with the function
     * above; the JvmName avoids that clash. The same applies to customId and getCustomId().
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean get() = isLogin()

    @get:JvmName("customIdValue")
    val customId: String get() = getCustomId()

    fun getProfile(): ProfileData? {
        return fosAuth.getProfileLocal()
    }

    /**
     * Returns an empty string, not null, when there is no stored profile, so callers must test for
     * emptiness.
     */
    fun getToken(): String {
        return fosAuth.getProfileLocal()?.token ?: ""
    }

    fun getCustomId(): String {
        return fosAuth.getProfileLocal()?.id ?: ""
    }

    fun addTokenListener(callback: OnFosTokenCallback) {
        fosAuth.setTokenCallback(object : OnFosTokenCallback {
            override fun onLogout() {
                callback.onLogout()
            }

        })
    }

    /**
     * 登录
     */
    fun loginBySms(
        phone: String, sms: String, countrycode: String,
        callback: OnFosProfileCallback
    ) {
        // Loading is reported right away, before FosAuth starts; FosAuth's own loading events are
        // then forwarded as well.
        callback.onLoading(true)
        // The device token sent depends on the store flag. For example, a chain app sends
        // umengDevicesToken, while any other app sends firebaseToken. Whichever token was set
        // before this call is the one used.
        if (FosServiceFactory.instance.store.isChainApp())
            fosAuth.loginBySms(
                phone,
                sms,
                umengDevicesToken,
                countrycode,
                object : OnFosProfileCallback {
                    override fun onLoading(isLoading: Boolean) {
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                        callback.onResult(fosCode, profileData)
                    }
                })
        else
            fosAuth.loginBySms(
                phone,
                sms,
                firebaseToken,
                countrycode,
                object : OnFosProfileCallback {
                    override fun onLoading(isLoading: Boolean) {
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                        callback.onResult(fosCode, profileData)
                    }
                })
    }

    /**
     * 第三方登录
     */
    fun thirdpartyLogin(
        loginType: String,
        openId: String,
        callback: OnFosProfileCallback
    ) {
        // Unlike the SMS and password logins, this sends no early onLoading(true) and passes no
        // push token.
        fosAuth.thirdparty(
            loginType,
            openId,
            object : OnFosProfileCallback {
                override fun onLoading(isLoading: Boolean) {
                    callback.onLoading(isLoading)
                }

                override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                    callback.onResult(fosCode, profileData)
                }
            })
    }

    /**
     * 登录
     */
    fun loginByPwd(
        phone: String, pwd: String, countrycode: String,
        callback: OnFosProfileCallback
    ) {
        // Same flow as loginBySms, with the password in place of the SMS code.
        callback.onLoading(true)
        if (FosServiceFactory.instance.store.isChainApp())
            fosAuth.loginByPwd(
                phone,
                pwd,
                umengDevicesToken,
                countrycode,
                object : OnFosProfileCallback {
                    override fun onLoading(isLoading: Boolean) {
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                        callback.onResult(fosCode, profileData)
                    }
                })
        else
            fosAuth.loginByPwd(
                phone,
                pwd,
                firebaseToken,
                countrycode,
                object : OnFosProfileCallback {
                    override fun onLoading(isLoading: Boolean) {
                        callback.onLoading(isLoading)
                    }

                    override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                        callback.onResult(fosCode, profileData)
                    }
                })
    }

    /**
     * Requests a login verification code; the Boolean result comes straight from FosAuth.
     */
    fun sendLoginSms(phone: String, countrycode: String, callback: OnFosBooleanCallback) {
        fosAuth.sendLoginSms(phone, countrycode, object : OnFosBooleanCallback {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onResult(fosCode: FosCode, data: Boolean) {
                callback.onResult(fosCode, data)
            }
        })
    }

    /**
     * Same as sendLoginSms, but asks FosAuth for the forgot-password code.
     */
    fun sendForgetSms(phone: String, countrycode: String, callback: OnFosBooleanCallback) {
        fosAuth.sendForgotSms(phone, countrycode, object : OnFosBooleanCallback {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onResult(fosCode: FosCode, data: Boolean) {
                callback.onResult(fosCode, data)
            }
        })
    }

    /**
     * FosAuth takes these fields in a different order, with country moved after address. Keep the
     * mapping below in sync if you reorder the parameters.
     */
    fun updateInfo(
        country: String,
        headImg: String,
        nickName: String,
        address: String,
        province: String,
        city: String,
        callback: OnFosProfileCallback
    ) {
        fosAuth.uploadProfile(
            headImg, nickName, address, country, province, city,
            object : OnFosProfileCallback {
                override fun onLoading(isLoading: Boolean) {
                    callback.onLoading(isLoading)
                }

                override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                    callback.onResult(fosCode, profileData)
                }
            })
    }

    /**
     * The V3 profile call carries sex, birthday and profile text instead of the location fields.
     */
    fun updateInfoV3(
        headImg: String,
        nickName: String,
        sex: String,
        birthday: String,
        profile: String,
        callback: OnFosProfileCallback
    ) {
        fosAuth.uploadProfileV3(
            headImg, nickName, sex, birthday, profile,
            object : OnFosProfileCallback {
                override fun onLoading(isLoading: Boolean) {
                    callback.onLoading(isLoading)
                }

                override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                    callback.onResult(fosCode, profileData)
                }
            })
    }

    /**
     * The nullable String result is passed on unchanged; callers must handle null.
     */
    fun uploadImage(file: File, callback: OnFosUploadImgCallback) {
        fosAuth.uploadImage(file, object : OnFosUploadImgCallback {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onResult(fosCode: FosCode, data: String?) {
                callback.onResult(fosCode, data)
            }
        })
    }

    /**
     * Whatever fosCode is returned, both cached repositories are cleared before the caller hears
     * the result, so the caller's handler already sees them empty.
     */
    fun logout(callback: OnFosBooleanCallback) {
        fosAuth.logout(object : OnFosBooleanCallback {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onResult(fosCode: FosCode, data: Boolean) {
                fansRepository.clear()
                userVideoRepository.clear()
                callback.onResult(fosCode, data)
            }
        })
    }

    /**
     * Unlike logout, this leaves fansRepository and userVideoRepository untouched.
     */
    fun cancelAccount(callback: OnFosBooleanCallback) {
        fosAuth.cancelAccount(object : OnFosBooleanCallback {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onResult(fosCode: FosCode, data: Boolean) {
                callback.onResult(fosCode, data)
            }
        })
    }

    /**
     * Passes the caller's id first, followed by the phone, the SMS code and the country code, to
     * FosAuth's V3 binding call.
     */
    fun bindPhone(id: String, phone: String, sms: String, countrycode: String, callback: OnFosProfileCallback) {
        fosAuth.bindDevicesV3(id, phone, sms, countrycode, object : OnFosProfileCallback {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onResult(fosCode: FosCode, profileData: ProfileData?) {
                callback.onResult(fosCode, profileData)
            }
        })
    }

    /**
     * Note the order: this method takes sms before pwd, but resetPwdV3 is called with pwd before
     * sms.
     */
    fun resetPwd(phone: String, sms: String, pwd: String, countrycode: String, callback: OnFosBooleanCallback) {
        fosAuth.resetPwdV3(phone, pwd, sms, countrycode, object : OnFosBooleanCallback {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onResult(fosCode: FosCode, data: Boolean) {
                callback.onResult(fosCode, data)
            }
        })
    }

    /**
     * No profile counts as not VIP. Grade 0 is not VIP, and any other grade counts as VIP; for
     * example, grade 2 returns true.
     */
    fun isVip(): Boolean {
        val profile = getProfile() ?: return false
        if (profile.grade == 0) {
            return false
        }
        return true
    }

    /**
     * With no stored profile, null is compared with the non-null userId, so the result is false.
     */
    fun isSelf(userId: String): Boolean {
        val profile = getProfile()
        if (profile?.id == userId) return true
        return false
    }

    /**
     * Forwarded to FosAuth unchanged; nothing is stored in this repository.
     */
    fun setLanguage(language: String) {
        fosAuth.setLanguage(language)
    }

}
