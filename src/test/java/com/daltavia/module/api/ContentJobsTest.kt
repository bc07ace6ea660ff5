/*
 * Robolectric tests of videos, likes, comments, follows, unread counts and app ratings through the
 * app's ApiService, against a local ApiStubServer. setUp matches AccountJobsTest and also builds
 * one ApiService for each test. signIn logs in through the sign SDK and stores the token in the
 * shared Account, which the API classes read. That makes every call after it act as that user.
 * publish always signs in as the first seed user before creating a video, so later sign-ins switch
 * to the other user on purpose.
 */
package com.daltavia.module.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import apistub.ApiStubServer
import com.daltavia.component.repository.future.user.RepositoryTestEnv
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ApiSuccessResponse
import com.daltavia.kit.network.extends_.API_HOST_PROPERTY
import com.daltavia.module.api.data.me.AddUserFollowBody
import com.daltavia.module.api.data.video.AddVideoCommentsBody
import com.daltavia.service.service_local.FosStoreService
import com.daltavia.service.services_impl.IAccountService
import com.daltavia.signsdk.FosAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.daltavia.signsdk.api.ApiService as SignService
import com.daltavia.signsdk.framework.ApiSuccessResponse as SignSuccess

/** Videos, follows, messages and app ratings through the app's own API classes, as two seed users. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentJobsTest {

    companion object {
        // The same port each time: the sign-in API is built once per process with the first host.
        private var port = 0
    }

    private lateinit var server: ApiStubServer
    /**
     * The Account from AccountJobsTest is reused; its token is what the API classes send.
     */
    private val account = AccountJobsTest.Account()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        server = ApiStubServer.start(port)
        port = server.port()
        System.setProperty(API_HOST_PROPERTY, "http://127.0.0.1:$port/")
        Robolectric.buildContentProvider(RepositoryTestEnv.SignProvider::class.java).create("com.daltavia.metaverse.sign")
        val store = FosStoreService()
        startKoin {
            androidContext(app)
            modules(store.getKoinModule(), module {
                single { store }
                single<IAccountService> { account }
            })
        }
        store.init(app)
        FosAuth(app)
        // Built after the host property, Koin and FosAuth are in place.
        api = ApiService()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty(API_HOST_PROPERTY)
    }

    /**
     * A non-success reply fails the cast and so fails the test.
     */
    private fun <T> Flow<ApiResponse<T>>.body(): T = runBlocking { (first() as ApiSuccessResponse<T>).body }

    /** Signs in a seed user; later calls carry that user's token. */
    private fun signIn(phone: String, pwd: String) {
        // Uses the same trailing arguments as AccountJobsTest's logins, an empty third argument
        // and "86".
        val reply = runBlocking { SignService.instance.apiV3Api.login(phone, pwd, "", "86").first() }
        account.signedIn = (reply as SignSuccess).body.data!!.token
    }

    /**
     * Leaves the first seed user signed in and returns the new video's id; a non-200 reply fails
     * here.
     */
    private fun publish(title: String): String {
        signIn("13800000001", "seed-pass-1")
        val made = api.appApi.getCreateUserVideo("", 1, title, "http://127.0.0.1/clip.mp4", true, "", "").body()
        assertEquals(200, made.code)
        return made.data!!.id
    }

    @Test
    fun publishesAVideoAndListsIt() {
        val id = publish("Sunset walk")
        // The video is found on the owner's first page of up to 20 videos, with the title kept.
        assertTrue(api.appApi.getUserVideos(1, 20).body().data!!.any { it.id == id && it.title == "Sunset walk" })

        signIn("13800000002", "seed-pass-2")
        // The second user finds it by owner id "u1001", the id these tests expect for the first
        // seed user.
        assertTrue(api.appApi.getUserVideosByUserId("u1001", 1, 20).body().data!!.any { it.id == id })
    }

    @Test
    fun likesAndCommentsOnAVideo() {
        val id = publish("Harbour")
        signIn("13800000002", "seed-pass-2")
        assertEquals(200, api.appApi.likeVideos(id, true).body().code)
        assertEquals(200, api.appApi.addVideoComments(AddVideoCommentsBody(id, "Lovely light", "", null)).body().code)

        val seen = api.appApi.getVideoInfoById(id).body().data!!
        // Seen by the liker, the video has one like and isLike is true.
        assertEquals(1 to true, seen.likes to seen.isLike)
        assertEquals(listOf("Lovely light"), api.appApi.getVideoCommentList(id).body().data!!.map { it.content })
    }

    @Test
    fun followsAUserAndSeesTheirVideosInTheFollowFeed() {
        val id = publish("Night market")
        signIn("13800000002", "seed-pass-2")
        // The follow reply's data is the boolean true.
        assertEquals(true, api.messageApi.addUserFollow(AddUserFollowBody("u1001", "1")).body().data)
        assertTrue(api.appApi.getFollowVideosList(1, 20).body().data!!.any { it.id == id })
    }

    @Test
    fun readsUnreadCountsAfterAnotherUsersLikeCommentAndFollow() {
        val id = publish("Rooftop")
        // These counts are read as the owner, since publish left the first seed user signed in.
        val before = api.messageApi.getFutureUnReadMsgNum().body().data

        signIn("13800000002", "seed-pass-2")
        api.appApi.likeVideos(id, true).body()
        api.appApi.addVideoComments(AddVideoCommentsBody(id, "Great view", "", null)).body()
        api.messageApi.addUserFollow(AddUserFollowBody("u1001", "1")).body()

        // The owner signs back in, because unread counts belong to the user of the current token.
        signIn("13800000001", "seed-pass-1")
        val after = api.messageApi.getFutureUnReadMsgNum().body().data
        // Only the differences are checked, so existing counts in the seed data do not matter;
        // each action adds exactly one.
        assertEquals(before.like_nums + 1, after.like_nums)
        assertEquals(before.comment_nums + 1, after.comment_nums)
        assertEquals(before.fans_nums + 1, after.fans_nums)
    }

    @Test
    fun ratesAnApp() {
        signIn("13800000001", "seed-pass-1")
        assertEquals(200, api.playApi.getAddComment("a4003", "Calm and fun", 4.5f).body().code)
        // Reads page 1, up to 10 ratings, with the order argument "desc".
        val ratings = api.playApi.getAll("a4003", 10, 1, "desc").body().data!!
        assertEquals(listOf("Calm and fun" to 4.5), ratings.map { it.contents to it.fraction })
    }
}
