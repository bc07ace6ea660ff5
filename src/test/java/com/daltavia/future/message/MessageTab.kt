package com.daltavia.future.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.daltavia.future.message.AppTestSteps.OtherUser
import com.daltavia.future.message.AppTestSteps.idleUntil
import com.daltavia.future.message.AppTestSteps.login
import com.daltavia.metaverse.overseas.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer

/**
 * HomeActivity's message tab, signed in as seed user Ava after seed user Ben liked, commented on
 * and collected her video v2003 and followed her. (The sign-in API is built once per process, so
 * each test class signs in once.)
 */
class MessageTab {
    val ben = OtherUser()
    val activity: HomeActivity

    init {
        ben.call("LikeVideo", """{"id":"v2003","is_like":true}""")
        ben.call("AddVideoComments", """{"videoId":"v2003","content":"Lovely lights"}""")
        ben.call("CollectVideo", """{"id":"v2003","is_collect":true}""")
        ben.call("AddUserFollow", """{"targetUsers":"u1001","state":"1"}""")
        login()
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppTestSteps.tap(activity.findViewById(com.daltavia.metaverse.overseas.R.id.fos_message))
        idleUntil { at(R.id.FutureMessageFragment) }
    }

    private val host get() = activity.supportFragmentManager
        .findFragmentById(com.daltavia.metaverse.overseas.R.id.fos_metaverse_nav_home_fragment) as NavHostFragment
    val nav: NavController get() = host.navController

    /** The fragment the nav host shows now. */
    fun current(): Fragment? = nav.currentBackStackEntry?.let { host.childFragmentManager.findFragmentByTag(it.id) }

    fun at(destination: Int) = nav.currentDestination?.id == destination && current()?.view != null

    fun view(): View = current()!!.requireView()

    fun shown(text: String) = texts(current()?.view).contains(text)

    /** Opens a list from the tab and waits for its first rows. */
    fun open(id: Int, destination: Int) {
        AppTestSteps.tap(view().findViewById(id))
        idleUntil { at(destination) && (view().findViewById<ViewGroup>(R.id.rv).childCount > 0) }
    }

    fun back() {
        AppTestSteps.tap(view().findViewById(R.id.iv_back))
        idleUntil { at(R.id.FutureMessageFragment) }
    }

    companion object {
        fun texts(v: View?): List<String> = when {
            v == null || !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
