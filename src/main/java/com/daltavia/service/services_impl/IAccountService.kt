/*
 * Declares the login operations other modules call: reading the current token, which may be null,
 * opening the login-method settings, and opening the login screen either plainly, with a request
 * code, with an AccountLogin result, or through a caller-registered ActivityResultLauncher.
 */
package com.daltavia.service.services_impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.daltavia.service.data.AccountLogin

/**
 * 账号登陆
 */
interface IAccountService {

    fun getToken(): String?

    /**
     * 跳转登录界面
     */
    fun intentLogin(context: Context)

    /**
     * 跳转登录界面
     */
    fun intentLoginForResult(context: Activity,requestCode: Int )

    /**
     * 设置登录方式
     */
    fun intentLoginPwdSetting(context: Activity)

    /**
     * 跳转登录界面
     */
    fun intentLoginWithResult(context: Context, result: AccountLogin)

    /**
     * 注册Result
     */
    fun intentLoginResultContracts(context: Activity,register: ActivityResultLauncher<Intent>)

}
