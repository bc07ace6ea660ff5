package com.daltavia.future.message

import android.os.Looper
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Steps the message and app-corner tests share: signing in through the app, and another seed user's calls. */
object AppTestSteps {

    /** Taps [v] as a user can: it must be shown and laid out on the screen. */
    fun tap(v: android.view.View) = com.daltavia.future.me.MeTestEnv.tap(v)

    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Idles at least once: what a click posted (e.g. a fragment transaction) runs first.
        step()
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            step()
        }
        check(done()) { "timed out" }
    }

    /**
     * Frames come only as the clock moves, 50 ms a step: the home feed's loading line animates
     * without end while no video can play here.
     */
    private fun step() {
        ShadowChoreographer.setPaused(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Signs in through the app's own user repository, as its login screen does. */
    fun login(phone: String = "13800000001", pwd: String = "seed-pass-1") {
        val user: FosUserRepository = KoinJavaComponent.get(FosUserRepository::class.java)
        var code: FosCode? = null
        user.loginByPwd(phone, pwd, "86", object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                code = fosCode
            }
        })
        idleUntil { code != null }
        check(code == FosCode.SUCCESS && user.isLogin()) { "sign-in failed: $code" }
    }

    /** The signed-in user's token, as the app holds it. */
    fun token(): String = KoinJavaComponent.get<FosUserRepository>(FosUserRepository::class.java).getToken()

    /** Another seed account acting on the stand-in (e.g. liking the signed-in user's video). */
    class OtherUser(phone: String = "13800000002", pwd: String = "seed-pass-2") {
        private val http = OkHttpClient()
        private val token = call("Login", """{"phone":"$phone","pwd":"$pwd"}""", null)
            .getAsJsonObject("data").get("token").asString

        fun call(name: String, json: String, token: String? = this.token): JsonObject {
            val req = Request.Builder()
                .url("http://127.0.0.1:${FosTestApplication.server.port()}/api/uc/v3/$name")
                .post(json.toRequestBody("application/json".toMediaType()))
                .apply { if (token != null) header("access_token", token) }
                .build()
            return http.newCall(req).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        }
    }
}
