/*
 * Robolectric tests of the me tab's lists. Each test opens the me tab through MeTestEnv.openMeTab
 * with the default seed account. It then polls with idleUntil until the wanted fragment's
 * RecyclerView has rows, because the lists fill asynchronously. Fragments are found with find,
 * which searches the activity's fragments and all of their children, so nested tab pages are
 * reached without naming their hosts. One test seeds an upload record in the local database before
 * the tab opens, so the works list reads it on its first load.
 */
package com.daltavia.future.me

import android.view.View
import android.widget.TextView
import com.daltavia.future.home.R as HomeR
import com.daltavia.metaverse.video.PublishJobsEnv
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.home.activity.VideoPlayActivity
import com.daltavia.future.home.fragment.media_page.page.VideoPageFragment
import com.daltavia.future.me.fragment.me.follow.FutureFollowFragment
import com.daltavia.future.me.fragment.me.follow.fan_list.MeFansListFragment
import com.daltavia.future.me.fragment.me.follow.follow_list.MeFollowListFragment
import com.daltavia.future.me.fragment.me.follow.friend_list.MeFriendListFragment
import com.daltavia.future.me.fragment.me.video.MyWorksVideoFragment
import com.daltavia.database.FosDatabaseService
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.metaverse.overseas.FosTestApplication
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies the Android framework, with FosTestApplication as the application for every
 * test in the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MeListsTest {

    @Test
    fun followFriendsAndFansListsOpenFromTheCounts() {
        val (home, me) = MeTestEnv.openMeTab()
        // Tapping the follow count opens the follow screen, whose first page is the follow list,
        // nested inside the home activity's fragments.
        MeTestEnv.tap(me.requireView().findViewById(R.id.tv_concern_count))
        var follow: MeFollowListFragment? = null
        // The fragment is looked up again on every poll because it may not exist yet; the loop
        // ends once its adapter reports a row, and an empty list fails with "timed out" after 200
        // rounds.
        MeTestEnv.idleUntil { follow = MeTestEnv.find(home); (follow?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount ?: 0) > 0 }
        // rows lays the list out at 1080x4000 before reading the names, since a RecyclerView that
        // was never laid out has no child views.
        assertEquals(listOf("Ben"), MeTestEnv.rows(follow!!.requireView().findViewById(R.id.rv), R.id.tv_name))

        // The other tabs: nobody follows Ava back, so friends and fans are empty.
        val tabs = MeTestEnv.find<FutureFollowFragment>(home)!!.requireView().findViewById<TabLayout>(R.id.tablayout)
        // Each page is selected and then awaited until its fragment has a view, so both fragments
        // exist for the item-count checks below.
        tabs.getTabAt(2)!!.select()
        MeTestEnv.idleUntil { MeTestEnv.find<MeFansListFragment>(home)?.view != null }
        tabs.getTabAt(1)!!.select()
        MeTestEnv.idleUntil { MeTestEnv.find<MeFriendListFragment>(home)?.view != null }
        // Zero rows are expected, so there is nothing to wait for; the counts are read once both
        // page views exist.
        assertEquals(0, MeTestEnv.find<MeFansListFragment>(home)!!.requireView().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        assertEquals(0, MeTestEnv.find<MeFriendListFragment>(home)!!.requireView().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }

    @Test
    fun myWorksTabsListTheUsersVideos() {
        // Ava owns the seed video v2003.
        val (home, me) = MeTestEnv.openMeTab()
        val tabs = me.requireView().findViewById<TabLayout>(R.id.tablayout)
        // The me page's strip has five tabs, and the works list is found below without selecting
        // any of them.
        assertEquals(5, tabs.tabCount)
        var works: MyWorksVideoFragment? = null
        MeTestEnv.idleUntil {
            works = MeTestEnv.find<MyWorksVideoFragment>(home)
            (works?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount ?: 0) > 0
        }
        // Exactly one row is expected: the seed video this account owns.
        assertEquals(1, works!!.requireView().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)

        // The row tapped opens the video page, which plays it.
        val rv = works!!.requireView().findViewById<RecyclerView>(R.id.rv)
        // Measuring and laying out by hand gives the rows a size, which tap requires before it
        // clicks.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        MeTestEnv.tap(rv.getChildAt(0))
        // next reads the intent the home activity started last and builds VideoPlayActivity from
        // it; any other started class fails its check.
        val play = MeTestEnv.next(home, VideoPlayActivity::class.java)
        // The page's title sits beside the back arrow, both above the video.
        val title = play.findViewById<TextView>(HomeR.id.tv_title)
        // The title gets its width only after frames run, so it is polled.
        MeTestEnv.idleUntil { title.width > 0 }
        assertEquals("My videos", title.text.toString())
        PublishJobsEnv.assertLaidOut(play.findViewById(HomeR.id.iv_back), title, play.findViewById(HomeR.id.fragment_container))
        // The player gets its media item asynchronously, so each step of the chain is null-checked
        // while polling.
        MeTestEnv.idleUntil { MeTestEnv.find<VideoPageFragment>(play)?.delegateGetPlayer()?.getPlayer()?.currentMediaItem != null }
        val uri = MeTestEnv.find<VideoPageFragment>(play)!!.delegateGetPlayer()!!.getPlayer()!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        // Only the tail of the path is compared, and the full uri serves as the failure message.
        assertTrue(uri, uri.endsWith("/files/videos/city.mp4"))
    }

    @Test
    fun aFinishedUploadWithoutFailureReasonIsListed() {
        // Ava's upload reached 100 % and recorded no failure reason.
        FosDatabaseService.instance.uploadFile.uploadFileDao.insert(
            UploadFileSchema(customID = "u1001", title = "Done clip", localPath = "/done.mp4", progress = 100, isStartUploader = true)
        )
        // The record is inserted before the tab opens, so the works list reads it when it first
        // loads.
        val (home, _) = MeTestEnv.openMeTab()
        var rv: RecyclerView? = null
        // More than one row is awaited: the upload record and the server's video.
        MeTestEnv.idleUntil {
            rv = MeTestEnv.find<MyWorksVideoFragment>(home)?.view?.findViewById(R.id.rv)
            (rv?.adapter?.itemCount ?: 0) > 1
        }
        // Layout gives adapter position 0 a view holder; without it
        // findViewHolderForAdapterPosition returns null.
        rv!!.measure(0, 0); rv!!.layout(0, 0, 1080, 4000)
        // The upload row comes before the server's video and shows no failure text.
        assertFalse(rv!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_fail).isShown)
    }
}
