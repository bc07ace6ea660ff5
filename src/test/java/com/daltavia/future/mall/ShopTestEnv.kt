package com.daltavia.future.mall

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.activity.MallActivity
import com.daltavia.future.me.MeTestEnv
import com.daltavia.future.me.fragment.me.FutureMeFragment
import com.daltavia.future.pointsmall.activity.PointMallActivity
import com.daltavia.metaverse.overseas.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The shop as a user reaches it: signed in (MeTestEnv), the me tab's shop or points-shop entry,
 * then taps on what each screen shows. Screens fill in as the API stand-in answers, so each step
 * waits for what it taps to be shown.
 */
object ShopTestEnv {

    /** The me tab's shop entry opens the shop on its home tab (both shop entries are hidden in this build; their listeners open the shops). */
    fun openShop(phone: String = "13800000001", pwd: String = "seed-pass-1"): Pair<HomeActivity, MallActivity> {
        val (home, me) = meTab(phone, pwd)
        me.requireView().findViewById<View>(com.daltavia.future.me.R.id.cons_mall).performClick()
        return home to next(home, MallActivity::class.java)
    }

    /** The me tab's points-shop entry opens the points shop. */
    fun openPointsShop(): Pair<HomeActivity, PointMallActivity> {
        val (home, me) = meTab()
        me.requireView().findViewById<View>(com.daltavia.future.me.R.id.cons_integral_mall).performClick()
        return home to next(home, PointMallActivity::class.java)
    }

    /** Signed in on the me tab; from here a screen the manifest does not declare can't be started, as on a device. */
    private fun meTab(phone: String = "13800000001", pwd: String = "seed-pass-1") =
        MeTestEnv.openMeTab(phone, pwd).also { shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) }

    /** The me tab's "more" pop-up, then its item [id]. */
    fun moreItem(home: HomeActivity, id: Int) {
        val me = MeTestEnv.find<FutureMeFragment>(home)!!.requireView()
        me.findViewById<View>(com.daltavia.future.me.R.id.iv_vip).performClick()
        popup(id).findViewById<View>(id).performClick()
        MeTestEnv.idle()
    }

    /** Taps [view], which must be laid out on the screen (or in a pop-up) and listened to. */
    fun tap(view: View) {
        check(view.width > 0 && view.height > 0) { "${name(view)} is not laid out" }
        check(view.performClick()) { "nothing listens to ${name(view)}" }
        MeTestEnv.idle()
    }

    private fun name(view: View) = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)

    /** The shown view [id] of [activity]'s screen (hidden pages of its graph keep theirs). */
    fun <V : View> shown(activity: Activity, id: Int): V {
        var found: View? = null
        MeTestEnv.idleUntil { found = find(activity.window.decorView, id); found != null }
        @Suppress("UNCHECKED_CAST")
        return found as V
    }

    private fun find(v: View, id: Int): View? {
        if (v.id == id && v.isShown && v.width > 0) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), id)?.let { return it }
        return null
    }

    /** The row of the shown list [listId] whose [id] reads [text], once the list shows it. */
    fun row(activity: Activity, listId: Int, id: Int, text: String): View {
        var row: View? = null
        MeTestEnv.idleUntil {
            val list = find(activity.window.decorView, listId) as RecyclerView?
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(id)?.text?.toString()?.trim() == text }
            row != null
        }
        return row!!
    }

    /** The content of the last pop-up shown, once it holds [id]. */
    fun popup(id: Int): View {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        MeTestEnv.idleUntil { app.latestPopupWindow?.let { it.isShowing && it.contentView.findViewById<View>(id) != null } == true }
        return app.latestPopupWindow.contentView
    }

    /** The texts of the toasts shown so far, also those shown in the app's own toast view. */
    fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { t ->
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        text(t.view)
    }

    /** Waits until [view] shows a text that [done] accepts, and gives that text. */
    fun text(view: TextView, done: (String) -> Boolean = { it.isNotBlank() }): String {
        MeTestEnv.idleUntil { done(view.text.toString()) }
        return view.text.toString()
    }

    /** Opens the screen of [cls] that [from] starts next; a permission request on the way is left unanswered. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        var intent: Intent? = null
        MeTestEnv.idleUntil {
            while (intent?.component?.className != cls.name) intent = shadowOf(from).nextStartedActivity ?: break
            intent?.component?.className == cls.name
        }
        return Robolectric.buildActivity(cls, intent).setup().get().also { MeTestEnv.idle() }
    }

    /** From a product screen, once it names its product: [button] (add to cart or buy now) opens the options sheet. */
    fun optionsSheet(product: Activity, button: Int): View {
        text(shown(product, R.id.tv_product))
        tap(shown(product, button))
        return popup(R.id.tv_sure)
    }

    /** From a product screen: buy now through the options sheet, with [more] taps on its "+". */
    fun <A : Activity> buyNow(product: Activity, sureOrder: Class<A>, more: Int = 0): A {
        val sheet = optionsSheet(product, R.id.tv_buy_now)
        text(sheet.findViewById(R.id.tv_Inventory)) // the options the product starts with have resolved
        repeat(more) { tap(sheet.findViewById(R.id.tv_add)) }
        tap(sheet.findViewById(R.id.tv_sure))
        return next(product, sureOrder)
    }

    /** On an order screen of a user with no address: the address list, a new address, then picked. */
    fun addAddress(order: Activity) {
        tap(shown(order, R.id.inc_add))
        tap(shown(order, R.id.tv_sure_no_data))
        shown<EditText>(order, R.id.tv_person).setText("Ava")
        shown<EditText>(order, R.id.tv_phone).setText("13800000001")
        shown<EditText>(order, R.id.tv_street).setText("1 Test Street")
        tap(shown(order, R.id.tv_xian))
        // The region picker: province, city, district.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val fields = mutableListOf<EditText>()
        fun collect(v: View) {
            if (v is EditText) fields += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(dialog.window!!.decorView)
        listOf("P", "C", "A").forEachIndexed { i, s -> fields[i].setText(s) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        MeTestEnv.idle()
        tap(shown(order, R.id.tv_sure))
        tap(row(order, R.id.rv_data, R.id.tv_name, "Ava").findViewById(R.id.cons_detail))
        text(shown(order, R.id.tv_address)) { it.contains("1 Test Street") }
    }

    /** Submits the order paid from the account (money or points) with the pay password. */
    fun payFromAccount(order: Activity, pwd: String = "123456") {
        tap(shown(order, R.id.check_account))
        tap(shown(order, R.id.tv_submit))
        popup(R.id.tv_pwd).findViewById<EditText>(R.id.tv_pwd).setText(pwd)
        MeTestEnv.idle()
    }
}
