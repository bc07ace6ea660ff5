package com.daltavia.metaverse.video

import com.daltavia.future.home.VideoJobsEnv
import com.daltavia.future.home.VideoJobsEnv.api
import com.daltavia.future.home.VideoJobsEnv.call
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.metaverse.video.activity.collection.CollectionEvent
import com.daltavia.metaverse.video.activity.collection.CollectionUiState
import com.daltavia.metaverse.video.activity.collection.CollectionViewModel
import com.daltavia.metaverse.video.activity.upload.CollectionCreateEvent
import com.daltavia.metaverse.video.activity.upload.CollectionCreateUiState
import com.daltavia.metaverse.video.activity.upload.CollectionCreateViewModel
import com.daltavia.metaverse.video.fragment.user.UserEvent
import com.daltavia.metaverse.video.fragment.user.UserUiState
import com.daltavia.metaverse.video.fragment.user.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Create a series (collection) and list it, through the app's view models and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class SeriesJobTest {

    @Before
    fun signIn() = VideoJobsEnv.login("13800000002", "seed-pass-2")

    @Test
    fun createASeriesAndListIt() {
        val create: CollectionCreateViewModel = KoinJavaComponent.get(CollectionCreateViewModel::class.java)
        val made = create.call<CollectionCreateEvent, CollectionCreateUiState, CollectionCreateUiState.GetCreateCollection>(
            CollectionCreateEvent.GetCreateCollection("Travel", "")
        ).data!!
        assertEquals("Travel", made.title)

        val series: CollectionViewModel = KoinJavaComponent.get(CollectionViewModel::class.java)
        val list = series.call<CollectionEvent, CollectionUiState, CollectionUiState.GetUserCollectionInfo>(
            CollectionEvent.GetUserCollectionInfo
        ).list!!
        assertEquals(listOf("Travel"), list.map { it.title })
    }
}
