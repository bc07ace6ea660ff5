/*
 * UI tests for collections, called series here, run under Robolectric, with VideoJobsEnv opening
 * the home activity, waiting, tapping and calling the API. The first test creates a collection
 * through the Koin-provided view model and attaches video v2003 to it. It then builds
 * HomeVideoActivity from the intent that intentVideoHome started, opens the third tab and taps the
 * "Travel" row. It passes when the next started intent targets CollectionActivity and carries the
 * collection id. The second test uses the user page's menu and pop to create a collection in
 * CollectionCreateActivity, goes back, picks the new collection and polls the API until the video
 * reports it.
 */
package com.daltavia.metaverse.video

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.home.VideoJobsEnv.api
import com.daltavia.future.home.VideoJobsEnv.call
import com.daltavia.future.home.VideoJobsEnv.find
import com.daltavia.future.home.VideoJobsEnv.idleUntil
import com.daltavia.future.home.VideoJobsEnv.tap
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.activity.collection.CollectionActivity
import com.daltavia.metaverse.video.activity.home.HomeVideoActivity
import com.daltavia.metaverse.video.activity.upload.CollectionCreateActivity
import com.daltavia.metaverse.video.activity.upload.CollectionCreateEvent
import com.daltavia.metaverse.video.fragment.user.UserFragment
import com.daltavia.metaverse.video.activity.upload.CollectionCreateUiState
import com.daltavia.metaverse.video.activity.upload.CollectionCreateViewModel
import com.daltavia.metaverse.video.fragment.space.SpaceFragment
import com.daltavia.service.FosServiceFactory
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A series (collection) made by its owner shows in the video space's series tab and opens from there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class, qualifiers = "w360dp-h780dp-xhdpi")
class SeriesJobTest {

    @Test
    fun aSeriesShowsInTheSpacesSeriesTabAndOpens() {
        val home = VideoJobsEnv.openHome()
        // Ava makes a series and puts her video in it.
        val create: CollectionCreateViewModel = KoinJavaComponent.get(CollectionCreateViewModel::class.java)
        // The third type argument is the UI state the result is read as; `data!!` fails the test
        // at once if creation returned no collection, and `made.id` is used twice later.
        val made = create.call<CollectionCreateEvent, CollectionCreateUiState, CollectionCreateUiState.GetCreateCollection>(
            CollectionCreateEvent.GetCreateCollection("Travel", "")
        ).data!!
        // Links the video to the new collection by id, so the space's series list has this
        // collection to show.
        api("ChangeVideoCollection", "id" to "v2003", "collection_id" to made.id)

        // The video space (VideoService.intentVideoHome; no screen of the app calls it yet).
        FosServiceFactory.instance.videoService.intentVideoHome(home)
        // The intent that intentVideoHome started from home is taken from the shadow, so
        // HomeVideoActivity gets the same extras; setup() takes it through create, start and
        // resume.
        val space = Robolectric.buildActivity(HomeVideoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The fragment is not there right after setup, so the test polls until it is attached.
        idleUntil("space") { space.find<SpaceFragment>() != null }
        val view = space.find<SpaceFragment>()!!.requireView()
        // Index 2 is the third tab, the series tab this test checks.
        tap(view.findViewById<TabLayout>(R.id.tab_label).getTabAt(2)!!.view)
        val rv = view.findViewById<RecyclerView>(R.id.rv_type_label)
        // Rows are looked up from the children on each poll because a RecyclerView only has
        // children after layout and reuses them; this returns null until a row titled "Travel" is
        // bound.
        fun row() = (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_video_title)?.text == "Travel" }
        // The list is laid out on every poll, so rows from newly arrived data become children that
        // row() can find.
        idleUntil("series row") { VideoJobsEnv.layOut(rv); row() != null }

        // The cover image of the row is the view whose tap starts the collection screen.
        tap(row()!!.findViewById(R.id.iv_video_bg))
        val opened = shadowOf(space).nextStartedActivity
        assertEquals(CollectionActivity::class.java.name, opened.component!!.className)
        // The started intent must carry the id of the collection made above under "collectionId".
        assertEquals(made.id, opened.getStringExtra("collectionId"))
    }
    /** On the user page, a video's "…" menu: Add to collection, create one, then put the video in it. */
    @Test
    fun addAVideoToANewCollectionFromItsMenu() {
        val home = VideoJobsEnv.openHome()
        FosServiceFactory.instance.videoService.intentVideoHome(home)
        // Home is paused before the space activity comes up, as happens when one activity starts
        // another.
        VideoJobsEnv.home.pause()
        val space = Robolectric.buildActivity(HomeVideoActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        VideoJobsEnv.idle()
        // view_user switches the space to the user page, whose fragment appears asynchronously.
        tap(space.get().findViewById(R.id.view_user))
        idleUntil("user page") { space.get().find<UserFragment>() != null }
        val videos = space.get().find<UserFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rv_user_video)
        // Waits until the first row is the user's "City lights" video, taps its "…" control, lays
        // out the pop's menu and taps the fourth entry, which is Add to collection. It is called
        // twice, once before and once after creating a collection.
        fun addToCollection() {
            idleUntil("my video") { videos.childCount > 0 && videos.getChildAt(0).findViewById<TextView>(R.id.tv_video_title).text == "City lights" }
            VideoJobsEnv.tapOnScreen(videos.getChildAt(0).findViewById(R.id.ll_user_set))
            val menu = VideoJobsEnv.latestPop().findViewById<RecyclerView>(R.id.rv_visible)
            VideoJobsEnv.layOut(menu)
            tap(menu.getChildAt(3))
        }
        fun collections(): RecyclerView {
            var grid: RecyclerView? = null
            // The pop is fetched again on each poll because it may not exist yet; the wait ends
            // once its grid has at least one child.
            idleUntil("collections") { grid = VideoJobsEnv.latestPop().findViewById(R.id.rv_collection); (grid?.childCount ?: 0) > 0 }
            return grid!!
        }
        addToCollection()
        // The pop: the area above dismisses; the card shows "Collections (n)" and the create tile with its word.
        val tile = collections().getChildAt(0)
        val pop = VideoJobsEnv.latestPop()
        PublishJobsEnv.assertLaidOut(pop.findViewById(R.id.fl_dis_window), pop.findViewById(R.id.tv_collection_sum),
            tile.findViewById(R.id.iv_add), tile.findViewById(R.id.tv_upload))
        tap(tile)
        // The space is paused before building the create activity, the same order used for home
        // above.
        space.pause()
        val create = Robolectric.buildActivity(CollectionCreateActivity::class.java, shadowOf(space.get()).nextStartedActivity).setup()
        VideoJobsEnv.idle()
        create.get().findViewById<EditText>(R.id.et_collection).setText("Travel")
        tap(create.get().findViewById(R.id.tv_confirm))
        // The create activity finishes itself once the collection is saved, so isFinishing marks
        // success.
        idleUntil("collection made") { create.get().isFinishing }
        // The create activity is destroyed and the space resumed, so the user page is in the
        // foreground for the second round.
        create.pause().stop().destroy()
        space.resume()

        addToCollection()
        val grid = collections()
        // Two children means the create tile plus the new "Travel" collection, which is at index
        // 1.
        idleUntil("new collection listed") { grid.childCount == 2 }
        tap(grid.getChildAt(1))
        // The API is polled until the video reports "Travel" as its collection name.
        idleUntil("video in the collection") { api("GetVideoInfoById", "id" to "v2003").asJsonObject["collection_name"].asString == "Travel" }
    }
}
