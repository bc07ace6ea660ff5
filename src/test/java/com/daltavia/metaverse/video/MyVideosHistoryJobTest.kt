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

/** The signed-in user's own videos and viewing history, through the user page's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MyVideosHistoryJobTest {

    @Before
    fun signIn() = VideoJobsEnv.login("13800000002", "seed-pass-2")

    @Test
    fun myVideosAndMyHistory() {
        val user: UserViewModel = KoinJavaComponent.get(UserViewModel::class.java)
        // The page's first tab asks for type 1 (the user's videos).
        val mine = user.call<UserEvent, UserUiState, UserUiState.GetVideoByType>(UserEvent.GetUserVideosByType(1, 1, 20)).list!!
        assertEquals(listOf("Harbour at dusk", "Mountain trail in 3D"), mine.map { it.title }.sorted())

        api("BrowseVideo", "id" to "v2001")
        val history = user.call<UserEvent, UserUiState, UserUiState.GetUserBrowseHistory>(UserEvent.GetUserBrowseHistory(1, 20)).list!!
        assertEquals(listOf("Harbour at dusk"), history.map { it.title })
    }
}
