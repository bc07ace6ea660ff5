package com.daltavia.future.me

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.hardware.display.DisplayManager
import android.view.Display
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.fragment.me.FutureMeFragment
import com.daltavia.metaverse.overseas.home.HomeActivity
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import androidx.test.platform.app.InstrumentationRegistry
import com.daltavia.ar.ARSharing
import com.daltavia.ar.service.ARService
import com.daltavia.future.me.activity.arzone.ArZoneActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDisplayManager

/** The me tab as the app reaches it: a seed account logged in through the app's repository, then HomeActivity's user tab. */
object MeTestEnv {

    /**
     * Frames come only as the clock moves, 50 ms a step: once signed in, the home feed's loading
     * line and banner animate without end while no video can play here.
     */
    fun idle() {
        ShadowChoreographer.setPaused(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Taps [v] as a user can: it must be shown and laid out on the screen. */
    fun tap(v: android.view.View) {
        runCatching { idleUntil { v.isShown && v.width > 0 && v.height > 0 } } // the next frames lay it out
        check(v.isShown && v.width > 0 && v.height > 0) { "${runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.toString())} is not shown: ${v.width}x${v.height}" }
        v.performClick()
    }

    fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        check(done()) { "timed out" }
    }

    /** The texts of [id] in the rows [rv] shows, after laying it out as the screen would. */
    fun rows(rv: androidx.recyclerview.widget.RecyclerView, id: Int): List<String> {
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<android.widget.TextView>(id)?.text?.toString() }
    }

    fun login(phone: String = "13800000001", pwd: String = "seed-pass-1") {
        var code: FosCode? = null
        KoinJavaComponent.get<FosUserRepository>(FosUserRepository::class.java)
            .loginByPwd(phone, pwd, "86", object : OnFosProfileCallback {
                override fun onResult(fosCode: FosCode, data: ProfileData?) {
                    code = fosCode
                }
            })
        idleUntil { code != null }
        check(code == FosCode.SUCCESS) { "login: $code" }
    }

    /** Logs in, opens HomeActivity and its user tab; returns the me fragment. */
    fun openMeTab(phone: String = "13800000001", pwd: String = "seed-pass-1"): Pair<HomeActivity, FutureMeFragment> {
        login(phone, pwd)
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        tap(home.findViewById(com.daltavia.metaverse.overseas.R.id.fos_user))
        var me: FutureMeFragment? = null
        idleUntil { me = find(home); me?.view != null }
        return home to me!!
    }

    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /**
     * Glasses attached as the AR tests attach them: an HDR presentation display, and the app's AR
     * service (bound from here on) that reports them. Call before opening HomeActivity.
     */
    fun attachGlasses(): ARService {
        val app = RuntimeEnvironment.getApplication()
        val id = ShadowDisplayManager.addDisplay("w1920dp-h1080dp", Display.TYPE_EXTERNAL)
        val display = app.getSystemService(DisplayManager::class.java)!!.getDisplay(id)
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION)
        shadowOf(display).setDisplayHdrCapabilities(id, 1000f, 500f, 0.5f, Display.HdrCapabilities.HDR_TYPE_HDR10)
        val intent = Intent(ARSharing.SERVICE_ACTION).setPackage(ARSharing.getFosAppPackageName(app))
        val service = Robolectric.buildService(ARService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, ARService::class.java), service.onBind(intent))
        return service
    }

    /** With the glasses attached: me tab, "more", AR zone, its enter button (laid out); the glasses come up. */
    fun enterXrFromTheArZone(): ArZoneActivity {
        val glasses = attachGlasses()
        val (home, me) = openMeTab()
        tap(me.requireView().findViewById(R.id.iv_vip))
        idle()
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.cons_glass))
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home) // as Android pauses it under the AR zone
        idle()
        val ar = next(home, ArZoneActivity::class.java)
        tap(ar.findViewById(R.id.btn_ar_enter))
        glasses.onGlassStateChanged(true)
        idle()
        return ar
    }

    /** Opens the activity the app fired last from [from]. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A = nextController(from, cls).get()

    fun <A : Activity> nextController(from: Activity, cls: Class<A>): ActivityController<A> {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == cls.name) { "started: $intent" }
        return Robolectric.buildActivity(cls, intent).setup().also { idle() }
    }
}
