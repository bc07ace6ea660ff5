package com.daltavia.future.mall

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import apistub.ApiStubServer
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.IFosModuleService
import com.daltavia.kit.component.base.flow.FosFlowViewModel
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.extends_.API_HOST_PROPERTY
import com.daltavia.module.api.ApiService
import com.daltavia.future.pointsmall.IntegralService
import com.daltavia.module.api.PointApiService
import com.daltavia.service.services_impl.IMallService
import com.daltavia.service.services_impl.IntegralMallService
import com.daltavia.service.service_local.FosStoreService
import com.daltavia.service.data.AccountLogin
import com.daltavia.service.services_impl.IAccountService
import com.daltavia.signsdk.FosAuth
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the shop jobs need from the app, set up as FutureOverApplication sets it up behind its app
 * check: the API stand-in behind the host setting, the services' Koin graph with the shop's modules
 * loaded from MallService and IntegralService, and a user signed in through FosAuth.
 */
object ShopTestEnv {

    /** The core app's sign provider, which keeps the signed-in profile for FosAuth. */
    class SignProvider : ContentProvider() {
        private var profile: ContentValues? = null
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? {
            val values = profile?.takeIf { uri.lastPathSegment == "profile" } ?: return null
            return MatrixCursor(ProfileData.columns).apply { addRow(ProfileData.columns.map { values.get(it) }) }
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri = uri.also { if (uri.lastPathSegment == "profile") profile = values }
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 1.also { if (uri.lastPathSegment == "profile") profile = values }
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 1.also { if (uri.lastPathSegment == "logout") profile = null }
        override fun getType(uri: Uri): String? = null
    }

    /** The account service's token, read from the signed-in profile as the app's AccountService does. */
    class SignedInAccount(private val auth: FosAuth) : IAccountService {
        override fun getToken(): String? = auth.getProfileLocal()?.token
        override fun intentLogin(context: Context) {}
        override fun intentLoginForResult(context: Activity, requestCode: Int) {}
        override fun intentLoginPwdSetting(context: Activity) {}
        override fun intentLoginWithResult(context: Context, result: AccountLogin) {}
        override fun intentLoginResultContracts(context: Activity, register: ActivityResultLauncher<Intent>) {}
    }

    lateinit var server: ApiStubServer
    private var port = 0

    fun start(app: Application, phone: String = "13800000001", pwd: String = "seed-pass-1") {
        // The same port each time: the sign-in API is built once per process with the first host.
        server = ApiStubServer.start(port)
        port = server.port()
        System.setProperty(API_HOST_PROPERTY, "http://127.0.0.1:${server.port()}/")
        Robolectric.buildContentProvider(SignProvider::class.java).create("com.daltavia.metaverse.sign")
        val auth = FosAuth(app)
        startKoin {
            androidContext(app)
            modules(module {
                single { ComponentService(app) } bind IFosModuleService::class
                single { FosStoreService() } binds arrayOf(IFosModuleService::class, FosStoreService::class)
                single { ApiService() }
                single { PointApiService() }
                single<IAccountService> { SignedInAccount(auth) }
                single { MallService() } binds arrayOf(IFosModuleService::class, IMallService::class)
                single { IntegralService() } binds arrayOf(IFosModuleService::class, IntegralMallService::class)
            })
        }
        KoinJavaComponent.getKoin().getAll<IFosModuleService>().forEach { s -> s.getKoinModule()?.let { loadKoinModules(it) } }
        KoinJavaComponent.getKoin().getAll<IFosModuleService>().forEach { it.init(app) }
        var code: FosCode? = null
        auth.loginByPwd(phone, pwd, "", "86", object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                code = fosCode
            }
        })
        idleUntil { code != null }
        check(code == FosCode.SUCCESS) { "sign-in failed: $code" }
    }

    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(API_HOST_PROPERTY)
    }

    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        check(done()) { "timed out" }
    }

    inline fun <reified T> koin(): T = KoinJavaComponent.get(T::class.java)

    /** Sends the event and returns the first state of type [S] the view model dispatches for it. */
    inline fun <E : UiEvent, St : UiState, reified S : St> FosFlowViewModel<E, St>.call(event: E): S {
        val seen = mutableListOf<St>()
        val job = viewModelScope.launch { state.collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        dispatchEvent(event)
        try {
            idleUntil { seen.any { it is S } }
        } finally {
            job.cancel()
        }
        return seen.first { it is S } as S
    }

    /** Sends the event and returns the message the view model shows when it answers with one. */
    fun <E : UiEvent, St : UiState> FosFlowViewModel<E, St>.callForMessage(event: E): String {
        val seen = mutableListOf<UiEffect>()
        val job = viewModelScope.launch { effect.collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        dispatchEvent(event)
        try {
            idleUntil { seen.any { it is MessageEffect } }
        } finally {
            job.cancel()
        }
        return (seen.first { it is MessageEffect } as MessageEffect).getString()
    }
}
