/*
 * Opens the login screen from the home screen and taps its area code. LoginAreaActivity is then
 * built from the intent the login screen started for a result. The row at position 1 is picked,
 * and the area screen must finish. Its result is handed back, and the login screen's area code
 * must show the picked text.
 */
package com.daltavia.future.overseas

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.overseas.LoginFlow.click
import com.daltavia.future.overseas.LoginFlow.idle
import com.daltavia.future.overseas.login.R
import com.daltavia.future.overseas.login.activity.LoginAreaActivity
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The area code picked on LoginAreaActivity comes back to the login screen. Behind the check, against the API stand-in. Own class: the app's singletons live per JVM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class AreaCodeTest {

    @Test
    fun areaCodePickedOnTheAreaScreenComesBack() {
        val (_, login) = LoginFlow.openLogin(LoginFlow.openHome())
        click(login, R.id.area_code)
        val asked = shadowOf(login).nextStartedActivityForResult
        val area = Robolectric.buildActivity(LoginAreaActivity::class.java, asked.intent).setup().get()
        idle()
        val rv = area.findViewById<RecyclerView>(R.id.rv)
        // The list is measured and laid out by hand at 1080x1920, so the view holders read below
        // exist.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // Each first letter heads its rows: "Australia" opens the A rows.
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_catagory)
        assertEquals(View.VISIBLE to "A", first.visibility to first.text.toString())
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        val picked = row.findViewById<TextView>(R.id.tv_code).text.toString()
        LoginFlow.tap(row.findViewById(R.id.cons_sort))
        assertTrue(area.isFinishing)

        // Dispatches the area screen's result code and intent through the login activity's result
        // registry under the request code it asked with, then idles.
        LoginFlow.deliver(login, asked, area)
        // The row at position 1 holds "+55".
        assertEquals("+55", picked)
        assertEquals(picked, LoginFlow.find<TextView>(login, R.id.area_code).text.toString())
    }
}
