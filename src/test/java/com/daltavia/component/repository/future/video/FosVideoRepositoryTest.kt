/*
 * Signs in through FosUserRepository in setUp, then fetches the other-user video list through
 * FosVideoRepository. VideoType.OTHER_USER carries its target user in the mutable apiParam.
 * Because enum entries are shared by the whole process, each test sets it to u1002 and tearDown
 * puts back "0". fetch starts fetchVideo on a MainScope and waits on the looper until onCompletion
 * gives a body. One case checks the reply's user ids and the repository's source. The other checks
 * that a first-page refresh after an empty second page returns the videos again.
 */
package com.daltavia.component.repository.future.video

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.daltavia.component.extends_.OnRepositoryApiListener
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.component.repository.future.user.RepositoryTestEnv
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.module.api.data.video.FutureVideoData
import com.daltavia.module.api.result.video.UserVideoResult
import com.daltavia.service.constants.VideoType
import com.daltavia.signsdk.FosCode
import com.daltavia.signsdk.api.data.ProfileData
import com.daltavia.signsdk.callback.OnFosProfileCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosVideoRepositoryTest {

    @Before
    fun setUp() {
        RepositoryTestEnv.start(ApplicationProvider.getApplicationContext())
        var code: FosCode? = null
        // Signing in first means the token that UserAccount reads from this repository is set
        // before any video call.
        KoinJavaComponent.get<FosUserRepository>(FosUserRepository::class.java)
            .loginByPwd("13800000001", "seed-pass-1", "86", object : OnFosProfileCallback {
                override fun onResult(fosCode: FosCode, data: ProfileData?) {
                    code = fosCode
                }
            })
        RepositoryTestEnv.idleUntil { code != null }
    }

    @After
    fun tearDown() {
        VideoType.OTHER_USER.apiParam = "0"
        RepositoryTestEnv.stop()
    }

    @Test
    fun listsAnotherUsersVideosIntoItsSource() {
        val videos: FosVideoRepository = KoinJavaComponent.get(FosVideoRepository::class.java)
        VideoType.OTHER_USER.apiParam = "u1002"
        // isFirst=true asks for the first page.
        val result = fetch(videos, true)

        // The ids are compared after sorting, so only which videos the source holds is checked,
        // not their order.
        val listed = videos.getSource(VideoType.OTHER_USER).value!!.getData().list.map { (it as FutureVideoData).id }
        // The reply is expected to hold two videos, both owned by u1002.
        assertEquals(listOf("u1002", "u1002"), result.data!!.map { it.userId })
        assertEquals(result.data!!.map { it.id }.sorted(), listed.sorted())
    }

    @Test
    fun refreshAfterTheLastPageListsTheVideosAgain() {
        val videos: FosVideoRepository = KoinJavaComponent.get(FosVideoRepository::class.java)
        VideoType.OTHER_USER.apiParam = "u1002"
        fetch(videos, true)
        // the second page is empty: the list has reached its end
        fetch(videos, false)

        // Refreshing with isFirst=true must start again from the first page rather than stay at
        // the end reached above.
        assertEquals(listOf("u1002", "u1002"), fetch(videos, true).data!!.map { it.userId })
    }

    /** Fetches a page of the other user's videos and waits for its reply. */
    private fun fetch(videos: FosVideoRepository, isFirst: Boolean): UserVideoResult {
        // Set only from onCompletion. On an error it stays null, and idleUntil then throws after
        // 10 s.
        var result: UserVideoResult? = null
        // The coroutine runs on the main looper, which idleUntil drains.
        MainScope().launch {
            videos.fetchVideo(VideoType.OTHER_USER, isFirst, object : OnRepositoryApiListener<UserVideoResult> {
                override suspend fun onLoading(isLoading: Boolean) {}
                override suspend fun onApiCallError(message: Int) {}
                override suspend fun onCompletion(response: ApiSuccessResponse<UserVideoResult>) {
                    result = response.body
                }
            })
        }
        RepositoryTestEnv.idleUntil { result != null }
        return result!!
    }
}
