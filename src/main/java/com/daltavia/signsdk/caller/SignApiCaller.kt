/*
 * Wraps each account request of the sign service in a coroutine on the IO dispatcher: profile, SMS
 * codes, logins, logout, account cancellation, profile edits, image upload, phone binding and
 * password reset. Each coroutine builds the request from one of three service properties and
 * passes it to callApi with a listener. The listener turns the generic loading, success and
 * failure events into calls on the caller's callback, pairing the code from createFosCode with a
 * boolean or a payload. The two profile-update methods chain into getProfile, so their caller's
 * final result carries profile data instead of an empty result.
 */
package com.daltavia.signsdk.caller

import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.ApiService
import com.daltavia.signsdk.api.FosApi
import com.daltavia.signsdk.api.ThirdpartyApiService
import com.daltavia.signsdk.api.body.ThirdPartyBody
import com.daltavia.signsdk.api.body.VerifyPhoneCodeBody
import com.daltavia.signsdk.api.method.SignApi
import com.daltavia.signsdk.api.method.SignV3Api
import com.daltavia.signsdk.api.result.NullResult
import com.daltavia.signsdk.api.result.ProfileResult
import com.daltavia.signsdk.api.result.SendSmsResult
import com.daltavia.signsdk.api.result.StringResult
import com.daltavia.signsdk.api.result.VerifyPhoneCodeResult
import com.daltavia.signsdk.callback.OnFosBooleanCallback
import com.daltavia.signsdk.callback.OnFosProfileCallback
import com.daltavia.signsdk.callback.OnFosUploadImgCallback
import com.daltavia.signsdk.constants.SmsType
import com.daltavia.signsdk.framework.ApiSuccessResponse

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Every public method returns the Job from scope.launch, so a caller can cancel a request; scope
 * and callApi come from FosApi.
 */
class SignApiCaller : FosApi() {
    /**
     * A getter, not a stored field: nothing is cached here, and each access reads
     * ApiService.instance again. Only uploadProfile uses this interface.
     */
    internal val api: SignApi
        get() = ApiService.instance.api

    /**
     * Used by every method except uploadProfile and thirdpartyLogin; like api, it is re-read from
     * ApiService.instance on each access.
     */
    internal val apiV3: SignV3Api
        get() = ApiService.instance.apiV3Api
    /**
     * Same SignV3Api type but taken from ThirdpartyApiService's instance; only thirdpartyLogin
     * goes through it.
     */
    private val thirdpartyApiV3: SignV3Api
        get() = ThirdpartyApiService.instance.apiV3Api

    /**
     * Also called from the success listeners of uploadProfile and uploadProfileV3, which rely on
     * this method's own loading and result events to finish their request. On success the caller
     * receives the data field of the response body, with the code from createFosCode.
     */
    fun getProfile(callback: OnFosProfileCallback) = scope.launch(Dispatchers.IO) {
        val flow = apiV3.getProfile()
        val callerListener = object : OnFosCallerListener<ProfileResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<ProfileResult>) {
                callback.onResult(
                    createFosCode(response),
                    response.body.data
                )
            }

            // On failure the caller still gets the nested profile if a result body came with the
            // error, otherwise null.
            override fun onFailure(fosCode: FosCode, data: ProfileResult?) {
                callback.onResult(fosCode, data?.data)
            }
        }
        callApi(flow, callerListener)
    }

    /**
     * The request takes smsType.code rather than the enum itself, with phone before countrycode.
     * The boolean handed to the callback comes from the body's isSuccess, separate from the code
     * createFosCode derives.
     */
    fun sendSms(
        phone: String,
        smsType: SmsType,
        countrycode: String,
        callback: OnFosBooleanCallback
    ) = scope.launch(Dispatchers.IO) {
        val flow = apiV3.sendSms(smsType.code, phone, countrycode)
        val callerListener = object : OnFosCallerListener<SendSmsResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<SendSmsResult>) {
                callback.onResult(createFosCode(response), response.body.isSuccess())
            }

            // Failure always reports false, whatever data arrived.
            override fun onFailure(fosCode: FosCode, data: SendSmsResult?) {
                callback.onResult(fosCode, false)
            }
        }
        callApi(flow, callerListener)
    }

    fun verifySms(
        phone: String,
        verifyCode: String,
        type: SmsType,
        callback: OnFosBooleanCallback
    ) = scope.launch(Dispatchers.IO) {
        // Unlike sendSms, the values travel as one VerifyPhoneCodeBody, built from type.code,
        // phone and verifyCode in that order.
        val flow = apiV3.verifyPhoneCode(VerifyPhoneCodeBody(type.code, phone, verifyCode))
        val callerListener = object : OnFosCallerListener<VerifyPhoneCodeResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<VerifyPhoneCodeResult>) {
                callback.onResult(createFosCode(response), response.body.isSuccess())
            }

            override fun onFailure(fosCode: FosCode, data: VerifyPhoneCodeResult?) {
                callback.onResult(fosCode, false)
            }

        }
        callApi(flow, callerListener)
    }

    /**
     * Logs in with phone and password, sending devicetoken and countrycode along. Both login
     * methods and bindPhoneV3 return the profile payload on success and the nested profile, if
     * any, on failure.
     */
    fun loginByPwd(
        phone: String, pwd: String, devicetoken: String, countrycode: String,
        callback: OnFosProfileCallback
    ) = scope.launch(Dispatchers.IO) {
        val flow = apiV3.login(phone, pwd, devicetoken, countrycode)
        val callerListener = object : OnFosCallerListener<ProfileResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<ProfileResult>) {
                callback.onResult(createFosCode(response), response.body.data)
            }

            override fun onFailure(fosCode: FosCode, data: ProfileResult?) {
                callback.onResult(fosCode, data?.data)
            }

        }
        callApi(flow, callerListener)
    }

    /**
     * Same flow as loginByPwd, but sms is passed as the code to loginByCode.
     */
    fun loginBySmd(
        phone: String, sms: String, devicetoken: String, countrycode: String,
        callback: OnFosProfileCallback
    ) = scope.launch(Dispatchers.IO) {
        val flow = apiV3.loginByCode(phone, sms, devicetoken, countrycode)
        val callerListener = object : OnFosCallerListener<ProfileResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<ProfileResult>) {
                callback.onResult(createFosCode(response), response.body.data)
            }

            override fun onFailure(fosCode: FosCode, data: ProfileResult?) {
                callback.onResult(fosCode, data?.data)
            }

        }
        callApi(flow, callerListener)
    }

    fun thirdpartyLogin(
        loginType: String,
        openId: String,
        callback: OnFosProfileCallback
    ) = scope.launch(Dispatchers.IO) {
        // Goes through thirdpartyApiV3 rather than apiV3, with loginType and openId packed into a
        // ThirdPartyBody.
        val flow = thirdpartyApiV3.thirdpartyLogin(ThirdPartyBody(loginType, openId))
        val callerListener = object : OnFosCallerListener<ProfileResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<ProfileResult>) {
                callback.onResult(createFosCode(response), response.body.data)
            }

            override fun onFailure(fosCode: FosCode, data: ProfileResult?) {
                callback.onResult(fosCode, data?.data)
            }

        }
        callApi(flow, callerListener)
    }

    /**
     * logout and cancelAccount take no arguments and expect a NullResult. The caller only ever
     * sees the code with isSuccess, or false on failure.
     */
    fun logout(
        callback: OnFosBooleanCallback
    ) = scope.launch(Dispatchers.IO) {
        val flow = apiV3.loginOut()
        val callerListener = object : OnFosCallerListener<NullResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<NullResult>) {
                callback.onResult(createFosCode(response), response.body.isSuccess())
            }

            override fun onFailure(fosCode: FosCode, data: NullResult?) {
                callback.onResult(fosCode, false)
            }

        }
        callApi(flow, callerListener)
    }

    fun cancelAccount(
        callback: OnFosBooleanCallback
    ) = scope.launch(Dispatchers.IO) {
        val flow = apiV3.cancelAccount()
        val callerListener = object : OnFosCallerListener<NullResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<NullResult>) {
                callback.onResult(createFosCode(response), response.body.isSuccess())
            }

            override fun onFailure(fosCode: FosCode, data: NullResult?) {
                callback.onResult(fosCode, false)
            }

        }
        callApi(flow, callerListener)
    }

    /**
     * Sends six fields to the older api through updateProfile, then calls getProfile with the same
     * callback if createFosCode yields SUCCESS. Example: a SUCCESS response gives onLoading(true)
     * from this request, then whatever loading and result events getProfile's listener forwards.
     * Any other code gives onLoading(false), then onResult(code, null).
     */
    fun uploadProfile(
        headimg: String,
        nickName: String,
        address: String,
        country: String,
        province: String,
        city: String,
        callback: OnFosProfileCallback
    ) = scope.launch(Dispatchers.IO) {
        // Keys are the field names the request carries; the map is a HashMap, so the order of the
        // puts has no effect.
        val map = HashMap<String, String>()
        map["headimg"] = headimg
        map["nickname"] = nickName
        map["address"] = address
        map["province"] = province
        map["city"] = city
        map["country"] = country
        // The only place the older api is used.
        val flow = api.updateProfile(map)
        val callerListener = object : OnFosCallerListener<NullResult> {
            // Loading stays on after success, since the profile is fetched again next
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) {
                    callback.onLoading(true)
                }
            }

            // getProfile launches a new coroutine and returns at once, so this listener finishes
            // before the profile arrives.
            override fun onSuccess(response: ApiSuccessResponse<NullResult>) {
                val fosCode = createFosCode(response)
                if (fosCode == FosCode.SUCCESS) {
                    getProfile(callback)
                } else {
                    callback.onLoading(false)
                    callback.onResult(fosCode, null)
                }
            }

            // Loading must be turned off here by hand, because onLoading above drops every false.
            override fun onFailure(fosCode: FosCode, data: NullResult?) {
                callback.onLoading(false)
                callback.onResult(fosCode, null)
            }

        }
        callApi(flow, callerListener)
    }

    /**
     * Same chain as uploadProfile, but on apiV3 with a different field set: sex, birthday and
     * profile replace address, country, province and city.
     */
    fun uploadProfileV3(
        headimg: String,
        nickName: String,
        sex: String,
        birthday: String,
        profile: String,
        callback: OnFosProfileCallback
    ) = scope.launch(Dispatchers.IO) {
        val map = HashMap<String, String>()
        map["headimg"] = headimg
        map["nickname"] = nickName
        map["sex"] = sex
        map["birthday"] = birthday
        map["profile"] = profile
        // The keys match the argument names except nickName, which is sent as nickname.
        val flow = apiV3.updateProfile(map)
        val callerListener = object : OnFosCallerListener<NullResult> {
            // Loading stays on after success, since the profile is fetched again next
            override fun onLoading(isLoading: Boolean) {
                if (isLoading) {
                    callback.onLoading(true)
                }
            }

            override fun onSuccess(response: ApiSuccessResponse<NullResult>) {
                val fosCode = createFosCode(response)
                if (fosCode == FosCode.SUCCESS) {
                    getProfile(callback)
                } else {
                    callback.onLoading(false)
                    callback.onResult(fosCode, null)
                }
            }

            override fun onFailure(fosCode: FosCode, data: NullResult?) {
                callback.onLoading(false)
                callback.onResult(fosCode, null)
            }

        }
        callApi(flow, callerListener)
    }

    /**
     * Uploads one file as a multipart form and hands back the response body's data string on
     * success, or null on failure.
     */
    fun uploadImage(img: File, callback: OnFosUploadImgCallback) = scope.launch(Dispatchers.IO) {
            val requestBody: RequestBody = img.asRequestBody("image/*".toMediaTypeOrNull())
            // The form holds two parts: the file under imgFile with its own name, and imgtype with
            // the literal value 10.
            val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imgFile", img.name, requestBody)
                .addFormDataPart("imgtype","10")
                .build()

            // Only the parts of the built body reach uploadImg, copied into a new mutable list;
            // the built body itself is not sent.
            val flow = apiV3.uploadImg(builder.parts.toMutableList())
            val callerListener = object : OnFosCallerListener<StringResult> {
                override fun onLoading(isLoading: Boolean) {
                    callback.onLoading(isLoading)
                }

                override fun onSuccess(response: ApiSuccessResponse<StringResult>) {
                    callback.onResult(createFosCode(response), response.body.data)
                }

                // Any data in a failed result is dropped and the caller receives null.
                override fun onFailure(fosCode: FosCode, data: StringResult?) {
                    callback.onResult(fosCode, null)
                }
            }
            callApi(flow, callerListener)
    }

    /**
     * id, phone, code and countrycode go to bindPhone in that order. The response is handled as a
     * profile, delivered the same way as in the login methods.
     */
    fun bindPhoneV3(
        id: String,
        phone: String,
        code: String,
        countrycode: String,
        callback: OnFosProfileCallback
    ) = scope.launch(Dispatchers.IO) {
        val flow = apiV3.bindPhone(id, phone, code, countrycode)
        val callerListener = object : OnFosCallerListener<ProfileResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<ProfileResult>) {
                callback.onResult(createFosCode(response), response.body.data)
            }

            override fun onFailure(fosCode: FosCode, data: ProfileResult?) {
                callback.onResult(fosCode, data?.data)
            }

        }
        callApi(flow, callerListener)
    }

    /**
     * Passes phone, pwd, code and countrycode to resetPwd. The callback receives the body's
     * isSuccess on success, or false on failure.
     */
    fun resetPwdV3(
        phone: String,
        pwd: String,
        code: String,
        countrycode: String,
        callback: OnFosBooleanCallback
    ) = scope.launch(Dispatchers.IO) {
        val flow = apiV3.resetPwd(phone, pwd, code, countrycode)
        val callerListener = object : OnFosCallerListener<NullResult> {
            override fun onLoading(isLoading: Boolean) {
                callback.onLoading(isLoading)
            }

            override fun onSuccess(response: ApiSuccessResponse<NullResult>) {
                callback.onResult(createFosCode(response), response.body.isSuccess())
            }

            override fun onFailure(fosCode: FosCode, data: NullResult?) {
                callback.onResult(fosCode, false)
            }

        }
        callApi(flow, callerListener)
    }

    companion object {
        private const val TAG = "SignApiCaller"
    }
}
