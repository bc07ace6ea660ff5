/*
 * Exposes the login module to the rest of the app by registering the login screen's Koin bindings
 * and offering several ways to open LoginActivity or the password-setting screen. Only
 * intentLoginWithResult, and intentLogin through it, publishes the requested AccountLogin on the
 * shared event service before starting the screen. LoginActivity reads that value back when it is
 * created, so the publish has to come first. Token lookups go straight to the user repository.
 */
package com.daltavia.future.overseas.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.daltavia.component.FosModuleService
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.activity.LoginActivity
import com.daltavia.future.overseas.login.activity.LoginPwdSettingActivity
import com.daltavia.future.overseas.login.activity.LoginViewModel
import com.daltavia.future.overseas.login.repository.GoogleServiceRepository
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.AccountLogin
import com.daltavia.service.services_impl.IAccountService
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

class AccountService : FosModuleService, IAccountService {
    companion object {
        private const val TAG = "AccountService"
    }

    /**
     * Resolved lazily from Koin on first use, so FosUserRepository must be registered before
     * getToken is first called.
     */
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    override fun init(application: Application) {
    }

    override fun isMultiProcess(): Boolean = false
    override fun getKoinModule(): Module {
        return module {
            // factory builds a new LoginViewModel on each request, while single shares one
            // GoogleServiceRepository across the Koin context.
            factory { LoginViewModel() }
            single { GoogleServiceRepository() }
        }
    }

    override fun intentLogin(context: Context) {
        // FINISH means LoginActivity only closes after a successful login instead of also opening
        // the home screen.
        intentLoginWithResult(context, AccountLogin.FINISH)
    }

    override fun intentLoginWithResult(context: Context, result: AccountLogin) {
        FosServiceFactory.getInstance().eventService.loginTypeEvent.message(result)
        FosServiceFactory.getInstance().eventService.loginSkuEvent.message(result.value)
        val intent = Intent(context, LoginActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Publishes no login type, so LoginActivity uses whatever loginTypeEvent already holds. The
     * RESULT_OK it sets on success comes back through this activity's onActivityResult.
     */
    override fun intentLoginForResult(context: Activity, requestCode: Int) {
        val intent = Intent(context, LoginActivity::class.java)
        context.startActivityForResult(intent, requestCode)
    }

    override fun intentLoginResultContracts(
        context: Activity,
        register: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent(context, LoginActivity::class.java)
        register.launch(intent)
    }

    override fun intentLoginPwdSetting(context: Activity) {
        val intent = Intent(context, LoginPwdSettingActivity::class.java)
        context.startActivity(intent)
    }

    override fun getToken(): String {
        return fosUserRepository.getToken()
    }
}
