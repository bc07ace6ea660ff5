/*
 * Sets up the repository tests. It starts ApiStubServer, points API_HOST_PROPERTY at it and
 * attaches SignProvider under the com.daltavia.metaverse.sign authority. It then starts Koin with
 * the store module plus the repositories and services they resolve. IAccountService is answered by
 * UserAccount, which reads the token from FosUserRepository, so later API calls carry the token of
 * whoever signed in. Callers run start before each test and stop after it, and use idleUntil to
 * wait for asynchronous replies.
 */
package com.daltavia.component.repository.future.user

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
import com.daltavia.component.repository.future.video.FosVideoRepository
import com.daltavia.component.repository.future.video.OtherVideoRepository
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.network.extends_.API_HOST_PROPERTY
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.ThirdPartyApiService
import com.daltavia.service.data.AccountLogin
import com.daltavia.service.service_local.FosStoreService
import com.daltavia.service.services_impl.IAccountService
import com.daltavia.signsdk.api.data.ProfileData
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The repositories as FosFutureService binds them, behind the app check: the API stand-in behind
 * the host setting and the account token read from FosUserRepository.
 */
object RepositoryTestEnv {

    /** The core app's sign provider, which keeps the signed-in profile for FosAuth. */
    class SignProvider : ContentProvider() {
        /**
         * Holds only the latest profile row. null means nobody is signed in, and queries then
         * return null.
         */
        private var profile: ContentValues? = null
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
            // Answers only a URI whose last segment is profile. Any other path, or no stored
            // profile, gives null.
            val values = profile?.takeIf { uri.lastPathSegment == "profile" } ?: return null
            // Builds a one-row cursor over ProfileData.columns, taking each cell from the stored
            // ContentValues. A key that is absent becomes a null cell.
            return MatrixCursor(ProfileData.columns).apply { addRow(ProfileData.columns.map { values.get(it) }) }
        }
        /**
         * Insert and update on a profile URI both replace the stored row as a whole. Other paths
         * change nothing but still report success, with the URI or a count of 1.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = uri.also { if (uri.lastPathSegment == "profile") profile = values }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1.also { if (uri.lastPathSegment == "profile") profile = values }
        /**
         * Deleting a URI ending in logout clears the profile.
         */
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 1.also { if (uri.lastPathSegment == "logout") profile = null }
        override fun getType(uri: Uri): String? = null
    }

    /**
     * Only getToken does anything. Every login navigation call is a no-op.
     */
    class UserAccount(private val user: FosUserRepository) : IAccountService {
        override fun getToken(): String = user.getToken()
        override fun intentLogin(context: Context) {}
        override fun intentLoginForResult(context: Activity, requestCode: Int) {}
        override fun intentLoginPwdSetting(context: Activity) {}
        override fun intentLoginWithResult(context: Context, result: AccountLogin) {}
        override fun intentLoginResultContracts(context: Activity, register: ActivityResultLauncher<Intent>) {}
    }

    lateinit var server: ApiStubServer
    /**
     * Zero on the first start. After that it holds the port the server got, for example 41234, and
     * the next start asks for that same port.
     */
    private var port = 0

    fun start(app: Application) {
        // The same port each time: the sign-in API is built once per process with the first host.
        server = ApiStubServer.start(port)
        port = server.port()
        System.setProperty(API_HOST_PROPERTY, "http://127.0.0.1:$port/")
        // Created and attached under this authority before Koin starts, so it is in place when the
        // store and repositories are set up.
        Robolectric.buildContentProvider(SignProvider::class.java).create("com.daltavia.metaverse.sign")
        // The same store instance supplies a Koin module, is registered as a single, and is
        // initialised only after startKoin has returned.
        val store = FosStoreService()
        startKoin {
            androidContext(app)
            modules(store.getKoinModule(), module {
                single { ComponentService(app) }
                single { store }
                single { ApiService() }
                single { ThirdPartyApiService() }
                single { FosUserRepository(app) }
                single<IAccountService> { UserAccount(get()) }
                // factory gives a new FosVideoRepository on each get, while every other entry is a
                // single for the life of this Koin start.
                factory { FosVideoRepository() }
                single { OtherVideoRepository() }
            })
        }
        store.init(app)
    }

    fun stop() {
        // Koin is stopped first, so the next start can call startKoin again.
        stopKoin()
        server.stop()
        System.clearProperty(API_HOST_PROPERTY)
    }

    /**
     * Polls every 5 ms for up to 10 s while draining the main looper. Unlike waitFor-style loops,
     * it throws IllegalStateException("timed out") if done is still false at the end.
     */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        check(done()) { "timed out" }
    }
}
