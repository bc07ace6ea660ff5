/*
 * Robolectric tests of screens reached from the me tab: the VIP centre, the about web page, the AR
 * zone and another user's page. Most tests open the me tab, reach a screen through the popup
 * behind the VIP icon with moreItem, and build the started activity with MeTestEnv.next. The
 * private helpers supply what a device would give. frame paints a QR code into a camera preview
 * buffer, shown tests that a view is visible with a size, and toasts reads the texts of the toasts
 * shown so far. Because some server answers surface only as toasts, tests wait on those texts.
 */
package com.daltavia.future.me

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.daltavia.ar.activity.FosAppXRActivity
import com.daltavia.ar.service.RawFdParcelFileDescriptorShadow
import com.daltavia.component.dialog.FutureVipDialog
import com.daltavia.future.me.activity.other.OtherInfoActivity
import com.daltavia.future.me.activity.setting.FosSettingActivity
import com.daltavia.future.me.activity.vip.VipCenterActivity
import com.daltavia.future.me.activity.webview.WebActivity
import com.daltavia.future.me.fragment.me.follow.follow_list.MeFollowListFragment
import com.daltavia.future.me.fragment.me.video.OtherShieldVideoFragment
import com.daltavia.metaverse.overseas.FosTestApplication
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.welvonia.fosmetaverse.camerakit.FosScanManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MeScreensTest {

    /**
     * Opens the popup behind the VIP icon, then taps item [id] in the latest popup shown; idle
     * runs after each tap so the popup appears and the item's action runs before the caller
     * continues.
     */
    private fun moreItem(me: androidx.fragment.app.Fragment, id: Int) {
        MeTestEnv.tap(me.requireView().findViewById(R.id.iv_vip))
        MeTestEnv.idle()
        // The popup is found through Robolectric's record of the latest PopupWindow, so the more
        // menu must be the last popup shown.
        MeTestEnv.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id))
        MeTestEnv.idle()
    }

    /** Shows [text] as a QR code in the middle of a 640x480 NV21 preview frame, as the camera delivers it. */
    private fun frame(text: String): ByteArray {
        // The result is a 300x300 bit matrix, where code[x, y] is true for a dark pixel.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // NV21 is a 640*480 luma plane followed by a chroma plane half that size, 640*480*3/2 =
        // 460800 bytes. Luma -1 is byte 0xFF, white, and chroma -128 is 0x80, no colour, so the
        // frame starts plain white.
        val frame = ByteArray(640 * 480 * 3 / 2) { if (it < 640 * 480) -1 else -128 }
        // Dark pixels get luma 0, offset by 170 columns and 90 rows: (640-300)/2 = 170 and
        // (480-300)/2 = 90, which centres the code in the frame.
        for (y in 0 until 300) for (x in 0 until 300) if (code[x, y]) frame[(y + 90) * 640 + x + 170] = 0
        return frame
    }

    /**
     * isShown can be true for a view that was never laid out, so width and height must also be
     * non-zero.
     */
    private fun shown(view: View) = view.isShown && view.width > 0 && view.height > 0

    /**
     * A toast's text is taken from the first TextView directly inside its view; a toast whose view
     * is not a ViewGroup, or has no such child, gives a null entry.
     */
    private fun toasts(): List<String?> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map {
        (it.view as? android.view.ViewGroup)?.let { v -> (0 until v.childCount).map(v::getChildAt) }
            ?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
    }

    @Test
    fun vipCentreBindsAScannedDeviceAndCreatesUnpaidOrders() {
        // Camera and storage permissions are granted up front so that scanning does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Ben holds grade 0: the VIP centre starts on its scan page, under its notice.
        val (home, me) = MeTestEnv.openMeTab("13800000002", "seed-pass-2")
        moreItem(me, R.id.cons_vip)
        val vip = MeTestEnv.next(home, VipCenterActivity::class.java)
        // The notice dialog must be dismissed with its submit button before the scan page can be
        // used.
        MeTestEnv.find<FutureVipDialog>(vip)!!.requireView().findViewById<View>(com.daltavia.component.R.id.tv_dialog_submit).performClick()
        MeTestEnv.idle()
        // The VIP centre's pages are destinations of its navigation host, so the current page is
        // read from its NavController.
        val nav = Navigation.findNavController(vip, R.id.nav_home_fragment)
        assertEquals(R.id.vipScanFragment, nav.currentDestination?.id)
        val scan = vip.findViewById<View>(R.id.cons_scan)
        assertTrue(shown(scan))

        // A code the server knows no device for is refused with its message.
        scan.performClick()
        MeTestEnv.idle()
        // The painted frame goes to the preview callback registered on the scan manager's camera,
        // the same path a real preview frame takes.
        shadowOf(FosScanManager.camera).invokePreviewCallback(frame("XR9-9999-Z"))
        // The refusal shows only as a toast, so the test waits for its text.
        MeTestEnv.idleUntil { "Unknown device" in toasts() }
        assertEquals(R.id.vipScanFragment, nav.currentDestination?.id)

        // A seeded device binds and the page moves on to paying.
        scan.performClick()
        MeTestEnv.idle()
        shadowOf(FosScanManager.camera).invokePreviewCallback(frame("XR1-0001-A"))
        // Binding shows only as navigation to the unpaid page, so that destination is awaited
        // rather than asserted once.
        MeTestEnv.idleUntil { nav.currentDestination?.id == R.id.noSuperVipFragment }

        // The pay pop offers its three choices. Each toast comes only once the server has made the order;
        // no pay app is here to pay it, so the page stays unpaid.
        vip.findViewById<View>(R.id.cons_open).performClick()
        MeTestEnv.idle()
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Each of the three choices must show both its check box and its label with a size.
        listOf(R.id.check_account, R.id.check_wx, R.id.check_zfb, R.id.tv_account, R.id.tv_wx, R.id.tv_zfb)
            .forEach { assertTrue(shown(pop.findViewById(it))) }
        // The first confirm uses the choice the pop has preselected, with no choice made first.
        pop.findViewById<View>(R.id.tv_sure).performClick()
        MeTestEnv.idleUntil { "请先安装微信" in toasts() }
        // Tapping the zfb label changes the choice before the second confirm.
        pop.findViewById<View>(R.id.tv_zfb).performClick()
        pop.findViewById<View>(R.id.tv_sure).performClick()
        MeTestEnv.idleUntil { "请先安装支付宝" in toasts() }
        // After both attempts the page is still on the unpaid destination.
        assertEquals(R.id.noSuperVipFragment, nav.currentDestination?.id)
    }

    @Test
    fun vipTableReadsAsRowsOfThreeColumns() {
        // Ava holds grade 1: the VIP centre opens on its "activate" page, with the comparison table.
        val (home, me) = MeTestEnv.openMeTab()
        moreItem(me, R.id.cons_vip)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home) // as Android pauses it under the VIP centre
        val vip = MeTestEnv.next(home, VipCenterActivity::class.java)
        // tap waits until the dialog's button is laid out, unlike the direct performClick in the
        // scan test.
        MeTestEnv.tap(MeTestEnv.find<FutureVipDialog>(vip)!!.requireView().findViewById(com.daltavia.component.R.id.tv_dialog_submit))
        val rv = vip.findViewById<RecyclerView>(R.id.rv_data)
        // The test waits for three rows and for the last one to be shown with a size, so all rows
        // are laid out before their positions are read.
        MeTestEnv.idleUntil { rv.childCount == 3 && shown(rv.getChildAt(2)) }
        // box builds a view's on-screen rectangle from getLocationOnScreen and the view's size.
        fun box(v: View) = IntArray(2).also(v::getLocationOnScreen).let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // backdrop walks up the parents and takes the first plain ColorDrawable background,
        // falling back to white if there is none, so contrast is measured against what lies behind
        // the label.
        fun backdrop(v: View): Int = generateSequence(v.parent as? View) { it.parent as? View }
            .mapNotNull { (it.background as? android.graphics.drawable.ColorDrawable)?.color }.firstOrNull() ?: android.graphics.Color.WHITE
        for (i in 0 until 3) {
            val row = rv.getChildAt(i)
            // Row 0 shows the two grades' icons in place of their texts.
            val cells = listOf(R.id.title) + if (i == 0) listOf(R.id.iv_vip, R.id.iv_super_vip) else listOf(R.id.tv_vip, R.id.tv_super_vip)
            val boxes = cells.map { row.findViewById<View>(it) }.onEach(com.daltavia.future.home.VideoJobsEnv::assertOnScreen).map(::box)
            // Side by side, left to right, in the row's line.
            assertTrue("$boxes", boxes[0].right <= boxes[1].left && boxes[1].right <= boxes[2].left)
            // Every cell's vertical centre falls within the title's top..bottom range, so all
            // three sit on one line.
            assertTrue("$boxes", boxes.all { it.centerY() in boxes[0].top..boxes[0].bottom })
            cells.map { row.findViewById<View>(it) }.filterIsInstance<TextView>().forEach { label ->
                val contrast = androidx.core.graphics.ColorUtils.calculateContrast(label.currentTextColor, backdrop(label))
                assertTrue("${label.text}: contrast $contrast", label.text.isNotEmpty() && contrast >= 4.5)
            }
        }
    }

    @Test
    fun webPagesOpenFromTheMoreMenu() {
        val (home, me) = MeTestEnv.openMeTab()
        moreItem(me, R.id.cons_setting)
        val settings = MeTestEnv.next(home, FosSettingActivity::class.java)
        MeTestEnv.tap(settings.findViewById(R.id.space_click_about))
        MeTestEnv.idle()
        val web = MeTestEnv.next(settings, WebActivity::class.java)
        // Robolectric's WebView shadow records the last URL loaded, and only the presence of a "p"
        // query parameter is checked.
        assertTrue(shadowOf(web.findViewById<android.webkit.WebView>(R.id.webveiw)).lastLoadedUrl.contains("?p="))
    }

    @Test
    @Config(shadows = [RawFdParcelFileDescriptorShadow::class])
    fun arZoneEnterOpensTheXrScreenOnTheGlasses() {
        // enterXrFromTheArZone attaches the glasses, opens the AR zone from the more menu, taps
        // enter, and reports the glasses as up.
        val ar = MeTestEnv.enterXrFromTheArZone()
        // The glasses come up while the AR zone is on top: the XR screen opens for them.
        assertEquals(FosAppXRActivity::class.java.name, shadowOf(ar).nextStartedActivity?.component?.className)
        // The AR zone hears the glasses too: its label reads connected.
        val state = ar.findViewById<TextView>(R.id.tv_ar_enter_connect_state)
        // The label changes only after the glasses' state arrives, so it is polled against the
        // app's string resource.
        MeTestEnv.idleUntil { state.text.toString() == ar.getString(com.daltavia.future.resource.R.string.fos_res_ar2) }
    }

    @Test
    fun anotherUsersPageFollowsAndBlocks() {
        val (home, me) = MeTestEnv.openMeTab()
        MeTestEnv.tap(me.requireView().findViewById(R.id.tv_concern_count))
        var rv: RecyclerView? = null
        MeTestEnv.idleUntil { rv = MeTestEnv.find<MeFollowListFragment>(home)?.view?.findViewById(R.id.rv); (rv?.adapter?.itemCount ?: 0) > 0 }
        // rows is called for its layout pass, so that rv.getChildAt(0) exists for the tap below.
        MeTestEnv.rows(rv!!, R.id.tv_name)
        MeTestEnv.tap(rv!!.getChildAt(0)) // the row opens the user's page
        val other = MeTestEnv.next(home, OtherInfoActivity::class.java)
        val follow = other.findViewById<TextView>(R.id.tv_follow_state)
        // The page fills asynchronously, so the name is awaited before the other fields are read.
        MeTestEnv.idleUntil { other.findViewById<TextView>(R.id.tv_name).text.toString() == "Ben" }
        assertEquals("Male | Oslo", other.findViewById<TextView>(R.id.tv_sex_and_location).text.toString())
        // A selected follow button means this account already follows the user.
        assertTrue(follow.isSelected)

        // Selection flips only after each follow change is answered, so each state is awaited
        // before the next tap.
        MeTestEnv.tap(follow)
        MeTestEnv.idleUntil { !follow.isSelected }
        MeTestEnv.tap(follow)
        MeTestEnv.idleUntil { follow.isSelected }

        MeTestEnv.tap(other.findViewById(R.id.iv_shield))
        MeTestEnv.idle()
        // Checking the box in the shield popup blocks the user; the blocked page shows as the
        // shield video fragment appearing.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<android.widget.CompoundButton>(R.id.check_shield).isChecked = true
        MeTestEnv.idleUntil { MeTestEnv.find<OtherShieldVideoFragment>(other)?.view != null }
    }
}
