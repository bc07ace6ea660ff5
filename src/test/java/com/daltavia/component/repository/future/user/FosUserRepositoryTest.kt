/*
 * Signs in through the FosUserRepository that Koin provides, with RepositoryTestEnv supplying the
 * local server and the sign provider, and checks the signed-in state the repository keeps. The
 * callback only records the code. idleUntil drains the main looper until the code arrives, or
 * throws after 10 s. A successful sign-in must leave isLogin true, customId u1001, a non-empty
 * token, and isSelf true for that id.
 */
package com.daltavia.component.repository.future.user

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosUserRepositoryTest {

    @Before
    fun setUp() = RepositoryTestEnv.start(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = RepositoryTestEnv.stop()

    @Test
    fun signsInWithPasswordAndKeepsTheUser() {
        val user: FosUserRepository = KoinJavaComponent.get(FosUserRepository::class.java)
        assertFalse(user.isLogin)
        var code: FosCode? = null
        user.loginByPwd("13800000001", "seed-pass-1", "86", object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                code = fosCode
            }
        })
        RepositoryTestEnv.idleUntil { code != null }

        assertEquals(FosCode.SUCCESS, code)
        assertTrue(user.isLogin)
        assertEquals("u1001", user.customId)
        assertTrue(user.isSelf("u1001"))
        assertTrue(user.getToken().isNotEmpty())
    }
}
