package com.daltavia.future.home

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.home.fragment.futurezone.FutureZoneFragment
import com.daltavia.future.home.fragment.media_page.page.VideoPageFragment
import com.daltavia.metaverse.overseas.home.HomeActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.provider.FosSignProvider
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.lifecycle.viewModelScope
import com.daltavia.kit.component.base.flow.FosFlowViewModel
import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.kit.component.base.flow.UiState
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** What the video jobs share: sign-in through the app's own repository, waiting, and a look into the stand-in. */
object VideoJobsEnv {

    /**
     * Lets the main looper run 50 ms of app time. Frames come only as the clock moves (see [pauseFrames]),
     * so the feed's endless loading animation cannot keep the looper busy for ever.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Call before opening a screen whose views animate without end (the feed's loading line). */
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    fun idleUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    val users: FosUserRepository get() = KoinJavaComponent.get(FosUserRepository::class.java)

    /** Signs in a seed account as the login screen does, through FosUserRepository. */
    fun login(phone: String = "13800000001", pwd: String = "seed-pass-1") {
        val app = ApplicationProvider.getApplicationContext<FosTestApplication>()
        // The app's own sign-in provider (manifest, part video), when Robolectric has not installed it.
        if (app.contentResolver.acquireContentProviderClient("com.daltavia.metaverse.sign")?.also { it.close() } == null)
            Robolectric.buildContentProvider(FosSignProvider::class.java).create("com.daltavia.metaverse.sign")
        var code: FosCode? = null
        users.loginByPwd(phone, pwd, "86", object : OnFosProfileCallback {
            override fun onResult(fosCode: FosCode, data: ProfileData?) {
                code = fosCode
            }
        })
        idleUntil("sign-in") { code != null }
        check(code == FosCode.SUCCESS) { "sign-in failed: $code" }
    }

    /** Asks the stand-in directly (as the signed-in user) and returns the reply's data. */
    fun api(name: String, vararg fields: Pair<String, String>): JsonElement {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url("http://127.0.0.1:${FosTestApplication.server.port()}/api/uc/$name")
            .header("access_token", users.getToken()).post(form).build()
        OkHttpClient().newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.get("data")
        }
    }

    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The fragment of type [T] whose view is up, shown or not (a pager's neighbouring page). */
    inline fun <reified T : Fragment> FragmentActivity.findShown(): T? =
        all(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }

    /** Lays out a list that sits in a sheet Robolectric never measured, so its rows get holders. */
    fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }


    fun openHome(phone: String = "13800000001", pwd: String = "seed-pass-1"): HomeActivity {
        login(phone, pwd)
        pauseFrames()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        return home.get()
    }

    /** The controller of the HomeActivity [openHome] opened: pause it under a screen it starts, resume it after. */
    lateinit var home: ActivityController<HomeActivity>

    fun firstPage(activity: HomeActivity): VideoPageFragment {
        idleUntil("first page") { activity.find<VideoPageFragment>() != null }
        return activity.find<VideoPageFragment>()!!
    }

    /** Taps [view] as a user can: only a control that is laid out on the screen with a size. */
    fun tap(view: View) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("view")
        check(view.isShown && view.width > 0 && view.height > 0) { "$name shows as ${view.width}x${view.height}" }
        view.performClick()
    }

    /** Whether [view] shows with a size inside the screen (the window's decor spans it). */
    fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = view.resources.displayMetrics
        return view.isShown && view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= screen.widthPixels && at[1] + view.height <= screen.heightPixels
    }

    /** Checks that [view] shows inside the screen's bounds (a dialog's window included), as a user sees it. */
    fun assertOnScreen(view: View) =
        check(onScreen(view)) { "${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("view")} is not on screen" }

    /** Taps [view] as [tap] does, once it also lies inside the screen. */
    fun tapOnScreen(view: View) {
        assertOnScreen(view)
        tap(view)
    }

    fun latestPop(): View = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView

    /** Swipes the Future-zone pager to [page] (0 is Recommend, 1 the featured feed). */
    fun HomeActivity.zonePage(page: Int) {
        find<FutureZoneFragment>()!!.requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(page, false)
        idle()
    }

    /** Sends the event to the view model and returns the first state of type [S] it dispatches. */
    inline fun <E : UiEvent, St : UiState, reified S : St> FosFlowViewModel<E, St>.call(event: E): S {
        val seen = mutableListOf<St>()
        val job = viewModelScope.launch { state.collect { seen += it } }
        idle()
        dispatchEvent(event)
        try {
            idleUntil(S::class.java.simpleName) { seen.any { it is S } }
        } finally {
            job.cancel()
        }
        return seen.first { it is S } as S
    }
}
