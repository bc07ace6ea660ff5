/*
 * Drives the shop's purchase, options, order, pay-password and after-sales flows through taps,
 * starting from the me tab's shop entry. Each test opens the shop with ShopTestEnv and walks from
 * screen to screen with next, which builds the activity the last one started. Every step waits for
 * the view it taps to be shown, because screens fill in only as the local server answers. The
 * Photos provider feeds the image picker a fixed list of files in the after-sales test.
 */
package com.daltavia.future.mall

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.ShopTestEnv.addAddress
import com.daltavia.future.mall.ShopTestEnv.buyNow
import com.daltavia.future.mall.ShopTestEnv.next
import com.daltavia.future.mall.ShopTestEnv.payFromAccount
import com.daltavia.future.mall.ShopTestEnv.popup
import com.daltavia.future.mall.ShopTestEnv.row
import com.daltavia.future.mall.ShopTestEnv.shown
import com.daltavia.future.mall.ShopTestEnv.tap
import com.daltavia.future.mall.ShopTestEnv.text
import com.daltavia.future.mall.activity.MallActivity
import com.daltavia.future.mall.activity.MeOrderListActivity
import com.daltavia.future.mall.activity.OrderDetailActivity
import com.daltavia.future.mall.activity.PaySuccessActivity
import com.daltavia.future.mall.activity.ProductDetailActivity
import com.daltavia.future.mall.activity.SaleActivity
import com.daltavia.future.mall.activity.SureOrderActivity
import com.daltavia.future.mall.activity.paypws.PayPwsActivity
import com.daltavia.future.me.MeTestEnv
import com.daltavia.metaverse.overseas.FosTestApplication
import com.youth.banner.Banner
import me.nereo.multi_image_selector.MultiImageSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The shop's jobs, from the me tab's shop entry by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MallShopJobsTest {

    /** The device's photos, as the media store lists them to the picker. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Selection, arguments and sort are ignored: the cursor has a single DATA column with one
         * row per file in files, in list order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { files.forEach { addRow(arrayOf(it.path)) } }
        /**
         * Only queries are made, so getType, insert, delete and update answer with null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        /**
         * The list lives in the companion, so every provider instance serves the same files, and
         * the test that uses it clears it before adding its own.
         */
        companion object { val files = mutableListOf<File>() }
    }

    /** From the shop's classify tab: the category, then the product's row. */
    private fun openProduct(mall: MallActivity, category: String, name: String): ProductDetailActivity {
        // The classify tab lists categories in rv_search and that category's goods in rv_data, so
        // the category must be tapped before the product row is searched for.
        tap(shown(mall, R.id.fos_metaverse_mall_classify))
        tap(row(mall, R.id.rv_search, R.id.tv_text, category).findViewById(R.id.tv_text))
        tap(row(mall, R.id.rv_data, R.id.tv_name, name).findViewById(R.id.cons_detail))
        return next(mall, ProductDetailActivity::class.java)
    }

    @Test
    fun aProductWithoutOptionsGoesToTheCartAndToAnOrder() {
        val (_, mall) = ShopTestEnv.openShop()
        val product = openProduct(mall, "Accessories", "Carry case")
        val sheet = ShopTestEnv.optionsSheet(product, R.id.tv_join)
        // Waits until the inventory text is not blank, meaning the product's single option set has
        // resolved before quantities change.
        text(sheet.findViewById(R.id.tv_Inventory)) // the goods without options resolved
        // The quantity starts at 1, so two taps on "+" make 3.
        repeat(2) { tap(sheet.findViewById(R.id.tv_add)) }
        tap(sheet.findViewById(R.id.tv_sure))
        // tv_num reads 1 because the cart holds one product line, whatever its quantity.
        assertEquals("1", text(shown(product, R.id.tv_num)) { it == "1" })

        tap(shown(product, R.id.iv_shop))
        val cartRow = row(product, R.id.rv_shop, R.id.tv_name, "Carry case")
        assertEquals("¥ 49.9", cartRow.findViewById<TextView>(R.id.tv_money).text.toString())
        // Worked number: one piece plus two taps gives 3 pieces at ¥ 49.9 each.
        assertEquals("3", cartRow.findViewById<TextView>(R.id.tv_count_value).text.toString())
        tap(shown(product, R.id.tv_pay))
        val order = next(product, SureOrderActivity::class.java)
        addAddress(order)
        payFromAccount(order)
        val paid = next(order, PaySuccessActivity::class.java)
        // 3 × 49.9 = 149.70, the sum the success screen must end with.
        assertTrue(text(shown(paid, R.id.tv_text)).endsWith("149.70"))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    fun theSecondOptionOfAProductIsPicked() {
        val (_, mall) = ShopTestEnv.openShop()
        val product = openProduct(mall, "Glasses", "XR Glasses Black")
        val sheet = ShopTestEnv.optionsSheet(product, R.id.tv_buy_now)
        // The inventory line shows the first option's text until another option is picked.
        assertEquals("库存20", text(sheet.findViewById(R.id.tv_Inventory)))
        // The options of the product's colour sit side by side, the second one on the screen too.
        val white = com.daltavia.future.play.PlayCorner.find(sheet, "White") ?: throw AssertionError("White not shown")
        com.daltavia.future.home.VideoJobsEnv.assertOnScreen(white)
        tap(white)
        // The wait passes only once the sheet switches to White's inventory text.
        assertEquals("库存5", text(sheet.findViewById(R.id.tv_Inventory)) { it == "库存5" })
    }

    @Test
    fun theProductScreenShowsItsImages() {
        val (_, mall) = ShopTestEnv.openShop()
        ShopTestEnv.tap(row(mall, R.id.rv_data, R.id.tv_name, "XR Glasses Black").findViewById(R.id.cons_detail))
        val product = next(mall, ProductDetailActivity::class.java)
        // Waits for the product name, so the product has loaded before its button and banner are
        // read.
        text(shown(product, R.id.tv_product))
        // the button says what it does, not the toast shown after it
        assertEquals("Add to cart", shown<TextView>(product, R.id.tv_join).text.toString())
        val banner = shown<Banner<*, *>>(product, R.id.iv_banner)
        // The banner's first real item is the image URL string, checked by its path only, since
        // the host and port come from the test server.
        assertTrue((banner.adapter.getRealData(0) as String).endsWith("/files/goods/glasses-black.png"))
        val description = product.findViewById<WebView>(R.id.webveiw)
        // Robolectric's WebView shadow records the last URL given to it, so this waits until the
        // description has been loaded.
        MeTestEnv.idleUntil { shadowOf(description).lastLoadedUrl != null }
        assertTrue(shadowOf(description).lastLoadedUrl.endsWith("/files/goods/glasses-black-detail-1.png"))
    }

    @Test
    fun ordersShowTheAmountDue() {
        val (home, mall) = ShopTestEnv.openShop()
        // home is kept because the order list is reached later from the me tab; more = 1 makes two
        // pieces.
        val order = buyNow(openProduct(mall, "Accessories", "Nose pads"), SureOrderActivity::class.java, more = 1)
        addAddress(order)
        // WeChat pay: the stand-in answers unpaid and no WeChat app is there.
        tap(shown(order, R.id.check_wx))
        tap(shown(order, R.id.tv_submit))
        // toasts also reads the text from the app's own toast views, so the expected text is found
        // whichever kind of toast shows it.
        MeTestEnv.idleUntil { "请先安装微信" in ShopTestEnv.toasts() }

        ShopTestEnv.moreItem(home, com.daltavia.future.me.R.id.cons_order)
        val orders = next(home, MeOrderListActivity::class.java)
        // The unpaid order's row is found by the status text from the app's resources, not a
        // literal, so it matches the running locale.
        val unpaid = row(orders, R.id.rv_data, R.id.tv_status, RuntimeEnvironment.getApplication().getString(com.daltavia.future.resource.R.string.fos_res_mall_to_be_paid))
        // Two pieces give the expected amount due of ¥ 19.8.
        assertEquals("¥ 19.8", unpaid.findViewById<TextView>(R.id.tv_money).text.toString())
        tap(unpaid.findViewById(R.id.cons_detail))
        val detail = next(orders, OrderDetailActivity::class.java)
        text(shown(detail, R.id.tv_oder_num))
        tap(shown(detail, R.id.tv_sure))
        // tv_sure opens the pay pop-up, and the wait holds until a showing pop-up contains
        // check_account.
        assertEquals("¥ 19.8", popup(R.id.check_account).findViewById<TextView>(R.id.tv_money).text.toString())
    }

    @Test
    fun aUserWithoutAPayPasswordSetsOneFromTheOrder() {
        // The second seed account is used, the one this test expects to have no pay password.
        val (_, mall) = ShopTestEnv.openShop("13800000002", "seed-pass-2")
        val order = buyNow(openProduct(mall, "Accessories", "Nose pads"), SureOrderActivity::class.java)
        addAddress(order)
        tap(shown(order, R.id.check_account))
        tap(shown(order, R.id.tv_submit))
        // No pay password yet: the pop-up offers to set one.
        tap(popup(R.id.tv_sure).findViewById(R.id.tv_sure))
        val pws = next(order, PayPwsActivity::class.java)
        // Both fields get the same six digits so the screen accepts the new password.
        shown<EditText>(pws, R.id.et_pwd).setText("654321")
        shown<EditText>(pws, R.id.et_pwd_reset).setText("654321")
        tap(shown(pws, R.id.tv_sure))
        MeTestEnv.idleUntil { pws.isFinishing } // closes once the server took it
    }

    @Test
    fun anAfterSalesRequestWithTwoImagesGoesThroughAndCanBeRevoked() {
        // The form strips every "-" from a picked path before it uploads the file: photos in a folder without one.
        val dir = java.nio.file.Files.createTempDirectory("photos").toFile()
        // The static list would otherwise keep files from an earlier fill.
        Photos.files.clear()
        for (name in listOf("proof1.png", "proof2.png")) Photos.files += File(dir, name).apply {
            // Each file is a real 8×8 PNG so the picker and the upload read a valid image.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Registers Photos under the media store's authority, so the picker's queries reach the
        // file list above.
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)

        val (_, mall) = ShopTestEnv.openShop()
        val order = buyNow(openProduct(mall, "Accessories", "Carry case"), SureOrderActivity::class.java)
        addAddress(order)
        payFromAccount(order)
        val paid = next(order, PaySuccessActivity::class.java)
        tap(shown(paid, R.id.tv_look))
        val detail = next(paid, OrderDetailActivity::class.java)
        tap(row(detail, R.id.rv_data, R.id.tv_name, "Carry case").findViewById(R.id.tv_returns_and_exchanges))

        val sale = next(detail, SaleActivity::class.java)
        tap(shown(sale, R.id.tv_status_select))
        // The status pop-up's list is waited on until it holds 2 rows, and the second row (index
        // 1) is tapped.
        tap(popup(R.id.rv_select_color).findViewById<RecyclerView>(R.id.rv_select_color).let { list ->
            MeTestEnv.idleUntil { list.childCount == 2 }; list.getChildAt(1).findViewById(R.id.tv_text) })
        tap(shown(sale, R.id.tv_reason_select))
        // The reason list holds 5 rows once loaded, and the third (index 2) is picked.
        tap(popup(R.id.rv_select_color).findViewById<RecyclerView>(R.id.rv_select_color).let { list ->
            MeTestEnv.idleUntil { list.childCount == 5 }; list.getChildAt(2).findViewById(R.id.tv_text) })
        shown<TextView>(sale, R.id.tv_illustrate).text = "Scratched lid"
        // Upload proof: the picker lists the device's photos; two are picked.
        tap(shown(sale, R.id.tv_shuoming))
        // The picker is started for a result, so its request is taken from the result queue, not
        // from nextStartedActivity.
        val pick = shadowOf(sale).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MultiImageSelectorActivity::class.java, pick.intent).setup().get()
        MeTestEnv.idle()
        // The picker's layout is reached by position: the first child taps done and the second is
        // the photo list.
        val screen = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val photos = screen.getChildAt(1) as ListView
        // Clicks positions 0 and 1 of the list, picking both files that Photos serves.
        for (i in 0..1) photos.performItemClick(photos.adapter.getView(i, null, photos), i, i.toLong())
        tap(screen.getChildAt(0)) // done
        assertTrue(picker.isFinishing)
        // Feeds the picker's result code and data back to the form as if the picker had returned
        // to it.
        shadowOf(sale).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        MeTestEnv.idle()
        // This button on the filled form submits the request, and the next SaleActivity shows it.
        tap(shown(sale, R.id.tv_revoke_application))

        val after = next(sale, SaleActivity::class.java)
        text(shown(after, R.id.tv_status))
        // the request holds both images
        MeTestEnv.idleUntil { after.findViewById<RecyclerView>(R.id.rv_img).adapter?.itemCount == 2 }
        // Here the same button id revokes the request, and the screen then finishes.
        tap(shown(after, R.id.tv_revoke_application))
        MeTestEnv.idleUntil { after.isFinishing }
    }
}
