/*
 * Helpers that open the app corner and act on it by visible text. `open` builds the corner
 * straight from the PLAY_HOME intent. `fromHome` reaches it the way a user would: the me tab, its
 * pop-up, the AR zone, then the suggested-apps button. `texts`, `find`, `shows`, `waitFor` and
 * `click` all skip views that are not shown, so a text counts only while it is on screen.
 * `waitFor` and `click` depend on AppTestSteps to run the main looper.
 */
package com.daltavia.future.play

import com.daltavia.future.message.AppTestSteps
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.daltavia.future.message.AppTestSteps.idleUntil
import com.daltavia.future.me.MeTestEnv
import com.daltavia.future.me.activity.arzone.ArZoneActivity
import com.daltavia.future.play.activity.PlayHomeActivity
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.FosIntent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app corner as the app opens it: the ACTION_APK_PLAY_STORE intent (IntentService.goPlayPage). */
object PlayCorner {

    /**
     * The intent comes from the app's own intent service, so it carries the app's real action. The
     * "tab" extra picks the starting tab, 0 by default; `setup` takes the activity through create,
     * start and resume.
     */
    fun open(tab: Int = 0): PlayHomeActivity {
        val intent = FosServiceFactory.instance.intentService.create(FosIntent.PLAY_HOME, false).putExtra("tab", tab)
        return Robolectric.buildActivity(PlayHomeActivity::class.java, intent).setup().get()
    }

    /**
     * From HomeActivity: the me tab's "more" pop-up, its AR zone, then the zone's suggested-apps
     * entry (hidden in the overseas build, as the shop entries are; its listener opens the corner).
     */
    fun fromHome(): PlayHomeActivity {
        // Opens the home screen with its me tab already showing; the pair gives the activity and
        // the me fragment.
        val (home, me) = MeTestEnv.openMeTab()
        MeTestEnv.tap(me.requireView().findViewById(com.daltavia.future.me.R.id.iv_vip))
        MeTestEnv.idle()
        // The tap on the VIP icon shows a pop-up window. Its content is read from the application
        // shadow's latest pop-up.
        val more = shadowOf(home.application).latestPopupWindow.contentView
        MeTestEnv.tap(more.findViewById(com.daltavia.future.me.R.id.cons_glass))
        // Home is paused by hand, as the system would pause it when the AR zone comes to the
        // front.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home)
        val ar = MeTestEnv.next(home, ArZoneActivity::class.java)
        MeTestEnv.idle()
        ar.findViewById<View>(com.daltavia.future.me.R.id.btn_ar_suggest_app).performClick()
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(ar)
        val intent = shadowOf(ar).nextStartedActivity
        // Fails with the started intent in the message if the button started anything other than
        // the PLAY_HOME action.
        check(intent.action == FosServiceFactory.instance.intentService.create(FosIntent.PLAY_HOME, false).action) { "started: $intent" }
        // Idles once after setup so the corner's first loads can start.
        return Robolectric.buildActivity(PlayHomeActivity::class.java, intent).setup().get().also { MeTestEnv.idle() }
    }

    /**
     * Depth-first in view-tree order. A hidden view and everything under it contributes nothing.
     */
    fun texts(v: View?): List<String> = when {
        v == null || !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * `containsAll` ignores order and repeats, so asking for "X" twice is met by a single "X" on
     * screen.
     */
    fun shows(activity: Activity, vararg text: String) = texts(activity.window.decorView).containsAll(text.toList())

    /**
     * Any failure from `idleUntil` is rethrown as an AssertionError listing the wanted texts
     * beside all texts shown.
     */
    fun waitFor(activity: Activity, vararg text: String) =
        runCatching { idleUntil { shows(activity, *text) } }.getOrElse {
            throw AssertionError("${text.toList()} not in ${texts(activity.window.decorView)}")
        }

    /** Clicks the view showing this text, or its nearest ancestor that takes clicks. */
    fun click(activity: Activity, text: String) {
        // Starts from the text's own view and climbs through parents until one has a click
        // listener. With none up the chain, `v` ends as null and `v!!` throws.
        var v: View? = find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" shown")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        AppTestSteps.tap(v!!)
    }

    /** The visible view showing exactly this text. */
    fun find(v: View, text: String): View? = when {
        // `isShown` checks the whole ancestor chain, so a hidden subtree is pruned without being
        // searched.
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        // The first match in child order wins; later views with the same text are not reached.
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
