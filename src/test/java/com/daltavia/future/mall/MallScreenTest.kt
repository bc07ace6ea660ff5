package com.daltavia.future.mall

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.me.MeTestEnv
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.module.api.data.mall.Carousel
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shop opens from the me tab's entry: its home with the banner, its tabs with their pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MallScreenTest {

    @Test
    fun theShopHomeShowsItsBanner() {
        val (_, mall) = ShopTestEnv.openShop()
        val banner = ShopTestEnv.shown<Banner<*, *>>(mall, R.id.iv_banner)
        MeTestEnv.idleUntil { banner.realCount > 0 }
        assertEquals(setOf("New glasses", "Carry case"), (0 until banner.realCount).map { (banner.adapter.getRealData(it) as Carousel).name }.toSet())
        // and the recommended goods under it
        ShopTestEnv.row(mall, R.id.rv_data, R.id.tv_name, "XR Glasses Black")
        // and the hot words above it, each as wide as its word, side by side
        val hot = listOf("Glasses", "Case").map { ShopTestEnv.row(mall, R.id.rv_hot, R.id.tv_text, it).findViewById<TextView>(R.id.tv_text) }
        hot.forEach { com.daltavia.future.home.VideoJobsEnv.assertOnScreen(it) }
        com.daltavia.metaverse.video.PublishJobsEnv.assertLaidOut(*hot.toTypedArray())
    }

    @Test
    fun theClassifyTabShowsACategory() {
        val (_, mall) = ShopTestEnv.openShop()
        ShopTestEnv.tap(ShopTestEnv.shown(mall, R.id.fos_metaverse_mall_classify))
        // The first category is picked and shows its goods; another category shows its own.
        ShopTestEnv.row(mall, R.id.rv_data, R.id.tv_name, "XR Glasses Black")
        ShopTestEnv.tap(ShopTestEnv.row(mall, R.id.rv_search, R.id.tv_text, "Accessories").findViewById(R.id.tv_text))
        ShopTestEnv.row(mall, R.id.rv_data, R.id.tv_name, "Nose pads")
        val goods = ShopTestEnv.shown<RecyclerView>(mall, R.id.rv_data)
        assertEquals(2, goods.adapter!!.itemCount)
    }

    @Test
    fun aSearchOnTheClassifyTabWhileItsCategoriesCannotLoadKeepsTheScreen() {
        val (_, mall) = ShopTestEnv.openShop()
        // The connection drops: the classify tab's categories don't come.
        FosTestApplication.server.stop()
        ShopTestEnv.tap(ShopTestEnv.shown(mall, R.id.fos_metaverse_mall_classify))
        val search = ShopTestEnv.shown<EditText>(mall, R.id.et_search)
        // A keyword searched, then cleared.
        search.setText("Glass")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        search.setText("")
        MeTestEnv.idle()
        assertFalse(mall.isFinishing)
    }
}
