/*
 * Reaches the points shop from the me tab. One test buys a product: the home list, its detail
 * screen, then an order with a new address, paid from the account. The success screen must show
 * the points spent. The other tests check that tapping the new-arrivals section with nothing in it
 * keeps the points home open, and that a keyboard search fills the search list.
 */
package com.daltavia.future.pointsmall

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.daltavia.future.mall.R
import com.daltavia.future.mall.ShopTestEnv
import com.daltavia.future.mall.ShopTestEnv.next
import com.daltavia.future.mall.ShopTestEnv.row
import com.daltavia.future.mall.ShopTestEnv.shown
import com.daltavia.future.mall.ShopTestEnv.tap
import com.daltavia.future.mall.ShopTestEnv.text
import com.daltavia.future.pointsmall.activity.PointPaySuccessActivity
import com.daltavia.future.pointsmall.activity.PointSureOrderActivity
import com.daltavia.future.pointsmall.activity.ProductDetailActivity
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The points shop, from the me tab's points-shop entry by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PointsShopJobsTest {

    @Test
    fun aProductFromThePointsHomeIsBoughtWithPoints() {
        val (_, shop) = ShopTestEnv.openPointsShop()
        val tile = row(shop, R.id.rv_data, R.id.tv_name, "XR Glasses Black")
        // The tile shows the points price with two decimals.
        assertEquals("积分 1999.00", tile.findViewById<android.widget.TextView>(R.id.tv_money).text.toString())
        tap(tile.findViewById(R.id.cons_detail))
        val product = next(shop, ProductDetailActivity::class.java)
        // The product name is expected with a leading space, exactly as the detail screen sets it.
        assertEquals(" XR Glasses Black", text(shown(product, R.id.tv_product)))

        // `buyNow` must land on the points order screen, not the regular shop's.
        val order = ShopTestEnv.buyNow(product, PointSureOrderActivity::class.java)
        ShopTestEnv.addAddress(order)
        ShopTestEnv.payFromAccount(order)
        val paid = next(order, PointPaySuccessActivity::class.java)
        // The success text doubles as the failure message; it only has to contain 1999.
        assertTrue(text(shown(paid, R.id.tv_text)), text(shown(paid, R.id.tv_text)).contains("1999"))
    }

    @Test
    fun tappingTheNewArrivalSectionWithoutNewArrivalsKeepsThePointsHome() {
        val (_, shop) = ShopTestEnv.openPointsShop()
        // The row is looked up only to make sure the home list has loaded before the section tap.
        row(shop, R.id.rv_data, R.id.tv_name, "XR Glasses Black")
        tap(shown(shop, R.id.cons_3))
        assertFalse(shop.isFinishing)
    }

    @Test
    fun aKeywordSearchedFromTheKeyboardShowsItsResults() {
        val (_, shop) = ShopTestEnv.openPointsShop()
        row(shop, R.id.rv_data, R.id.tv_name, "XR Glasses Black")
        val search = shown<EditText>(shop, R.id.et_search)
        search.setText("case")
        // Sends the keyboard's search action straight to the field, as pressing search on the soft
        // keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Results go to a separate search list, `rv_search`, not the home's `rv_data`.
        row(shop, R.id.rv_search, R.id.tv_name, "Carry case")
    }
}
