/*
 * Robolectric tests of account flows against a local ApiStubServer, using the sign SDK's
 * ApiService and the app's own ApiService. setUp points the API host property at the server,
 * creates the sign content provider and starts Koin with the store and an IAccountService whose
 * token the tests set. They then set up the store and FosAuth. The Flow extensions take the first
 * emission and unwrap it as a success. The tests cover SMS registration then login, and token
 * failure codes.
 */
package com.daltavia.module.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.test.core.app.ApplicationProvider
import apistub.ApiStubServer
import com.daltavia.component.repository.future.user.RepositoryTestEnv
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.extends_.API_HOST_PROPERTY
import com.daltavia.service.data.AccountLogin
import com.daltavia.service.service_local.FosStoreService
import com.daltavia.service.services_impl.IAccountService
import com.daltavia.signsdk.FosAuth
import com.daltavia.signsdk.api.body.VerifyPhoneCodeBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.daltavia.signsdk.api.ApiService as SignService
import com.daltavia.signsdk.framework.ApiResponse as SignResponse
import com.daltavia.signsdk.framework.ApiSuccessResponse as SignSuccess

/** Register, log in and a lapsed token, through the sign SDK's and the app's own API classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {

    /** The account service's token: whatever the last sign-in answered. */
    class Account : IAccountService {
        /**
         * Starts empty and is set by the tests; getToken returns it, so requests made before
         * sign-in carry an empty token.
         */
        var signedIn = ""
        override fun getToken(): String = signedIn
        /**
         * The login screens do nothing here; only the token matters to these tests.
         */
        override fun intentLogin(context: Context) {}
        override fun intentLoginForResult(context: Activity, requestCode: Int) {}
        override fun intentLoginPwdSetting(context: Activity) {}
        override fun intentLoginWithResult(context: Context, result: AccountLogin) {}
        override fun intentLoginResultContracts(context: Activity, register: ActivityResultLauncher<Intent>) {}
    }

    /**
     * JUnit creates a new instance for each test, so the port lives in the companion and is shared
     * by all of them.
     */
    companion object {
        // The same port each time: the sign-in API is built once per process with the first host.
        private var port = 0
    }

    private lateinit var server: ApiStubServer
    private val account = Account()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The first start gets 0 and the port it is given is kept, so later tests reuse the same
        // host.
        server = ApiStubServer.start(port)
        port = server.port()
        System.setProperty(API_HOST_PROPERTY, "http://127.0.0.1:$port/")
        // The sign content provider is created under this authority before FosAuth is built.
        Robolectric.buildContentProvider(RepositoryTestEnv.SignProvider::class.java).create("com.daltavia.metaverse.sign")
        val store = FosStoreService()
        // The app's API classes resolve IAccountService from Koin, so they read the token from
        // `account`.
        startKoin {
            androidContext(app)
            modules(store.getKoinModule(), module {
                single { store }
                single<IAccountService> { account }
            })
        }
        store.init(app)
        FosAuth(app)
    }

    @After
    fun tearDown() {
        // Koin is stopped and the server and host property cleared, so the next test's setUp
        // starts fresh.
        stopKoin()
        server.stop()
        System.clearProperty(API_HOST_PROPERTY)
    }

    /**
     * A failed call arrives as a non-success response, and the cast throws, which fails the test.
     */
    private fun <T> Flow<ApiResponse<T>>.body(): T = runBlocking { (first() as ApiSuccessResponse<T>).body }

    /**
     * Both extensions erase to the same JVM signature, a body taking a Flow, so this one needs its
     * own JVM name.
     */
    @JvmName("signBody")
    private fun <T> Flow<SignResponse<T>>.body(): T = runBlocking { (first() as SignSuccess<T>).body }

    @Test
    fun registersWithTheSmsCodeThenLogsIn() {
        val sign = SignService.instance.apiV3Api
        val phone = "13912340001"
        // The server records the SMS code it sent for the phone, and lastSmsCode reads it back for
        // verification.
        assertEquals(200, sign.sendSms(1001, phone, "86").body().code)
        val code = server.lastSmsCode(phone)
        assertEquals(200, sign.verifyPhoneCode(VerifyPhoneCodeBody(1001, phone, code!!)).body().code)
        val registered = sign.register(phone, "pass-123").body()
        assertEquals(200, registered.code)
        assertTrue(registered.data!!.token.isNotEmpty())

        // With a wrong password this server answers 202, not 200.
        assertEquals(202, sign.login(phone, "wrong-pass", "", "86").body().code)
        val login = sign.login(phone, "pass-123", "", "86").body()
        assertEquals(200, login.code)
        // The login returns the same id as registration, so it found the registered account.
        assertEquals(registered.data!!.id, login.data!!.id)
    }

    @Test
    fun aLapsedTokenAnswersATokenFailureCode() {
        // A 1 ms token lifetime plus the 20 ms sleep below means the token has lapsed before the
        // next call.
        server.setTokenLifetimeMillis(1)
        account.signedIn = SignService.instance.apiV3Api.login("13800000001", "seed-pass-1", "", "86").body().data!!.token
        Thread.sleep(20)
        val reply = ApiService().messageApi.getFutureUnReadMsgNum().body()
        // A lapsed token is answered with 405, while an unknown token gets 401 below.
        assertEquals(405, reply.code)

        account.signedIn = "no-such-token"
        assertEquals(401, ApiService().messageApi.getFutureUnReadMsgNum().body().code)
    }
}
