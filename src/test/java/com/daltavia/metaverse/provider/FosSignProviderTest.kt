package com.daltavia.metaverse.provider

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in provider, registered from the manifest under its meta-data authority, answers a query. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosSignProviderTest {

    /**
     * A getter, so each use reads the resolver of the current test's application.
     */
    private val resolver get() = ApplicationProvider.getApplicationContext<Application>().contentResolver

    private fun uri(path: String) = Uri.parse("content://com.daltavia.metaverse.sign/$path")

    @Test
    fun signedInAccountIsAnsweredByAProfileQuery() {
        val values = ContentValues().apply {
            put("id", "u1")
            put("token", "t-1")
            put("nickname", "Ada")
        }
        assertNotNull(resolver.insert(uri("auth"), values))

        // use closes the cursor even when an assertion fails.
        resolver.query(uri("profile"), null, null, null, null).use { cursor ->
            assertNotNull(cursor)
            cursor!!.moveToFirst()
            assertEquals("u1", cursor.getString(cursor.getColumnIndexOrThrow("id")))
            assertEquals("t-1", cursor.getString(cursor.getColumnIndexOrThrow("token")))
        }
    }

    @Test
    fun accountWithoutTokenIsRefusedAndLogoutEndsTheSignIn() {
        resolver.insert(uri("auth"), ContentValues().apply { put("id", "u2"); put("token", "t-2") })
        val refused = ContentValues().apply { put("id", "u3") }
        // An empty token gives id -1, and the signed-in account stays u2.
        assertEquals("-1", resolver.insert(uri("auth"), refused)?.lastPathSegment)
        resolver.query(uri("profile"), null, null, null, null).use {
            it!!.moveToFirst()
            assertEquals("u2", it.getString(it.getColumnIndexOrThrow("id")))
        }

        // After logout the profile query returns null rather than an empty cursor.
        resolver.delete(uri("logout"), null, null)
        assertNull(resolver.query(uri("profile"), null, null, null, null))
    }

    @Test
    fun aSecondSignInIsTheOneAProfileQueryAnswers() {
        // Two sign-ins in a row: the later one replaces the earlier, so the profile query answers
        // u5.
        resolver.insert(uri("auth"), ContentValues().apply { put("id", "u4"); put("token", "t-4") })
        resolver.insert(uri("auth"), ContentValues().apply { put("id", "u5"); put("token", "t-5") })

        resolver.query(uri("profile"), null, null, null, null).use {
            it!!.moveToFirst()
            assertEquals("u5", it.getString(it.getColumnIndexOrThrow("id")))
        }
    }
}
