/*
 * Builds a Retrofit API through ApiGenerator2 with the Flow call adapter and Gson, points it at a
 * local ApiStubServer through the API_HOST_PROPERTY system property, and drives a FosViewModel
 * with two events. The view model turns each event into callApi on a Flow of ApiResponse. The test
 * collects the effect and state flows on the main thread and polls the looper until each call
 * settles. setUp sets the host property before the test constructs LabelService. Koin and the
 * property are cleared afterwards so the next test starts fresh.
 */
package com.daltavia.component

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import apistub.ApiStubServer
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.base.flow.UiEvent
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.network.ApiGenerator2
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.adapter.flow.FlowCallAdapterFactory
import com.daltavia.kit.network.extends_.API_HOST_PROPERTY
import com.daltavia.kit.network.result.FosResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The Flow view-model calling the API stand-in through ApiGenerator2, the host setting and the
 * Flow call adapter: loading effects around the call, a state on success, a message on failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FosViewModelTest {

    /**
     * The result type Gson fills from the server's list reply. data may be null, which the view
     * model counts as 0.
     */
    data class ListResult(
        override val code: Int,
        override val message: String?,
        override val data: List<Any>?,
        override val count: Int
    ) : FosResult<List<Any>>

    interface LabelApi {
        /**
         * The path is relative, so it resolves against whichever base URL the built Retrofit uses.
         */
        @GET("GetLables")
        fun labels(): Flow<ApiResponse<ListResult>>

        /**
         * A route the server is expected not to know, used to produce the 404 failure.
         */
        @GET("NoSuchRoute")
        fun missing(): Flow<ApiResponse<ListResult>>
    }

    class LabelService : ApiGenerator2() {
        lateinit var api: LabelApi
        /**
         * The test relies on API_HOST_PROPERTY, set in setUp, to send calls to the local server
         * instead of this host.
         */
        override fun getHost() = "https://api-main.example/api/uc/"
        override fun isDebuggable() = false
        override fun isCustomBuilder() = false
        override fun isUnSafeClient() = false
        override fun getInterceptorList(): List<Interceptor> = emptyList()
        override fun useTimeoutInterceptor() = true
        /**
         * The Flow adapter lets the LabelApi methods return Flow<ApiResponse<…>> directly.
         */
        override fun getCallAdapterFactoryList(): List<CallAdapter.Factory> = listOf(FlowCallAdapterFactory.create())
        override fun useGsonConvert() = true
        override fun getConvertFactoryList(): List<Converter.Factory> = listOf(GsonConverterFactory.create())
        /**
         * Called with the built Retrofit. The test reads api straight after constructing
         * LabelService, so this must run during construction.
         */
        override fun generateApi(builder: Retrofit) {
            api = builder.create(LabelApi::class.java)
        }
    }

    sealed class LabelEvent : UiEvent {
        object Labels : LabelEvent()
        object Missing : LabelEvent()
    }

    data class LabelState(val count: Int) : UiState

    class LabelViewModel(private val api: LabelApi) : FosViewModel<LabelEvent, LabelState>() {
        override suspend fun onHandleEvent(event: LabelEvent) {
            when (event) {
                // A reply with n items gives LabelState(n), and a null data list gives
                // LabelState(0).
                LabelEvent.Labels -> api.labels().callApi { dispatchState(LabelState(it.body.data?.size ?: 0)) }
                // Never expected to run, because this route fails and no state may be added.
                LabelEvent.Missing -> api.missing().callApi { dispatchState(LabelState(-1)) }
            }
        }
    }

    private lateinit var server: ApiStubServer
    /**
     * MainScope runs on Dispatchers.Main, which Robolectric backs with the main looper. It is
     * cancelled in tearDown so the collectors stop.
     */
    private val scope = MainScope()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Started on port 0, and the port actually used is read back with port() to build the host
        // URL.
        server = ApiStubServer.start(0)
        System.setProperty(API_HOST_PROPERTY, "http://127.0.0.1:${server.port()}/")
        // Koin allows only one running instance, so stopKoin in tearDown must run before the next
        // test can start it again.
        startKoin { modules(module { single { ComponentService(app) } }) }
    }

    @After
    fun tearDown() {
        scope.cancel()
        stopKoin()
        System.clearProperty(API_HOST_PROPERTY)
        server.stop()
    }

    /**
     * Polls every 20 ms for up to 10 s, draining the main looper each time, and drains once more
     * at the end. It never fails on timeout and leaves that to the assertions.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun callApiGivesStateOrMessageBetweenLoadingEffects() {
        val vm = LabelViewModel(LabelService().api)
        val effects = mutableListOf<UiEffect>()
        val states = mutableListOf<LabelState>()
        // Main.immediate subscribes both collectors at once, before any event is dispatched.
        scope.launch(Dispatchers.Main.immediate) { vm.effect.collect { effects.add(it) } }
        scope.launch(Dispatchers.Main.immediate) { vm.state.collect { states.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        vm.dispatchEvent(LabelEvent.Labels)
        waitFor { states.isNotEmpty() && (effects.last() as? LoadingEffect)?.isLoading == false }
        assertTrue(states.single().count > 0)
        // Exactly one loading-on effect, then one loading-off effect.
        assertEquals(listOf(true, false), effects.filterIsInstance<LoadingEffect>().map { it.isLoading })

        // Only the effects are cleared, so if the failing call adds no state, states keeps its
        // single entry.
        effects.clear()
        vm.dispatchEvent(LabelEvent.Missing)
        waitFor { effects.any { it is MessageEffect } && (effects.last() as? LoadingEffect)?.isLoading == false }
        assertEquals(1, states.size)
        // The failure's message effect must resolve to the 404 string resource.
        assertEquals(ApplicationProvider.getApplicationContext<Application>().getString(R.string.fos_component_api_fail_404), effects.filterIsInstance<MessageEffect>().single().getString())
    }
}
