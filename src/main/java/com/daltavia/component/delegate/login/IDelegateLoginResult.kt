/*
 * Contract for ending login: success and exit callbacks, each as an extension on Activity and on
 * Fragment.
 */
package com.daltavia.component.delegate.login

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Function: 处理登陆成功后的逻辑
 */
interface IDelegateLoginResult {

    fun Activity.onLoginSuccess()

    fun Activity.onLoginExit()

    fun Fragment.onLoginSuccess()

    fun Fragment.onLoginExit()
}
