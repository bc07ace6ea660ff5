/*
 * Opens HomeActivity on a 360×780 dp xhdpi screen with native graphics and lets the main looper
 * run five seconds of simulated time. It then prints every visible view that has a resource id or
 * non-blank text, indented by depth, and saves a PNG of the window to target/home-screen.png. It
 * passes if the nav host container is shown and the picture file is not empty.
 */
package com.daltavia.metaverse.overseas.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.overseas.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * README start command (2): the app brought up behind the check (FosTestApplication) with the API
 * stand-in running, the launcher activity HomeActivity opened; prints what the screen shows (texts
 * and ids) and saves a picture of it to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {

    @Test
    fun opensHomeAndShowsIt() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // idleFor advances the clock, so callbacks timed within five seconds run before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val root = activity.window.decorView

        val lines = mutableListOf<String>()
        dump(root, 0, lines)
        println("HomeActivity shows:")
        lines.forEach { println(it) }

        // In native graphics mode draw produces real pixels at the decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/home-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath}")

        assertTrue(root.findViewById<View>(R.id.fos_metaverse_nav_home_fragment).isShown)
        assertTrue(png.length() > 0)
    }

    private fun dump(view: View, depth: Int, out: MutableList<String>) {
        // A view that is not VISIBLE ends the walk for its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // An id with no resource entry gives null instead of throwing.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (id != null || text != null) {
            out += "  ".repeat(depth) + view.javaClass.simpleName +
                (id?.let { " id=$it" } ?: "") + (text?.let { " text=\"$it\"" } ?: "")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
