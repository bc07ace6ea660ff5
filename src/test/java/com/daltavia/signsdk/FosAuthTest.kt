/*
 * Signs in through FosAuth against a local ApiStubServer, with a test ContentProvider acting as
 * the sign provider that stores the profile. Each test starts a fresh server on a free port and
 * points the network layer at it through the API_HOST_PROPERTY system property, which tearDown
 * clears again. The login helper waits up to ten seconds for the callback while pumping the main
 * looper, so results posted back to the main thread are delivered. The three tests cover a good
 * password, a wrong one, and a server that is not reachable.
 */
package com.daltavia.signsdk

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import apistub.ApiStubServer
import com.daltavia.kit.network.extends_.API_HOST_PROPERTY
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosAuthTest {

    /** The signed-in profile as the core app's sign provider keeps it (its authority is the fos_auth_provider meta-data). */
    class SignProvider : ContentProvider() {
        /**
         * Holds at most one profile row; null means signed out, which query reports as a null
         * cursor.
         */
        private var profile: ContentValues? = null
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? {
            if (uri.lastPathSegment != "profile") return null
            val values = profile ?: return null
            // Builds a one-row cursor whose columns follow ProfileData.columns in order, each
            // value read from the stored ContentValues by column name; a column missing there
            // becomes null.
            return MatrixCursor(ProfileData.columns).apply { addRow(ProfileData.columns.map { values.get(it) }) }
        }
        /**
         * Only the profile path stores values; an insert on any other path returns the uri and
         * stores nothing.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = uri.also { if (uri.lastPathSegment == "profile") profile = values }
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 1.also { if (uri.lastPathSegment == "profile") profile = values }
        /**
         * Only a delete on the logout path clears the profile, while every update and delete
         * reports 1 row whatever the path.
         */
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 1.also { if (uri.lastPathSegment == "logout") profile = null }
        override fun getType(uri: Uri): String? = null
    }

    private lateinit var server: ApiStubServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which port() reads back to build the host URL.
        server = ApiStubServer.start(0)
        System.setProperty(API_HOST_PROPERTY, "http://127.0.0.1:${server.port()}/")
        // The provider is created again before each test, so every FosAuth starts with no stored
        // profile.
        Robolectric.buildContentProvider(SignProvider::class.java).create("com.daltavia.metaverse.sign")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(API_HOST_PROPERTY)
    }

    private fun login(auth: FosAuth, pwd: String): Pair<FosCode, ProfileData?> {
        var result: Pair<FosCode, ProfileData?>? = null
        auth.loginByPwd("13800000001", pwd, "", "86", object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                result = fosCode to data
            }
        })
        // Polls every 10 ms until the callback sets result or ten seconds pass; on timeout result
        // is still null, and the !! below fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun signsInAndKeepsTheProfile() {
        val auth = FosAuth(ApplicationProvider.getApplicationContext<Application>())
        assertTrue(!auth.isLogin())

        val (code, profile) = login(auth, "seed-pass-1")

        assertEquals(FosCode.SUCCESS, code)
        assertEquals("u1001", profile!!.id)
        assertTrue(profile.token.isNotEmpty())
        assertEquals(profile, auth.getProfileLocal())
        assertTrue(auth.isLogin())
    }

    @Test
    fun aWrongPasswordKeepsNoProfile() {
        val auth = FosAuth(ApplicationProvider.getApplicationContext<Application>())

        val (code, profile) = login(auth, "wrong")

        assertTrue(code != FosCode.SUCCESS)
        assertNull(profile)
        assertNull(auth.getProfileLocal())
    }

    @Test
    fun aFailedRequestGivesTheUnknownErrorAtItsOwnCode() {
        // Stopping the server first makes the login request fail, and FosAuth must map that
        // failure to API_UNKNOWN_ERROR with code -1.
        server.stop()

        val (code, profile) = login(FosAuth(ApplicationProvider.getApplicationContext<Application>()), "seed-pass-1")

        // the request error (404 here) is looked up, not written into the shared constant
        assertEquals(FosCode.API_UNKNOWN_ERROR, code)
        assertEquals(-1, code.code)
        assertNull(profile)
    }
}
