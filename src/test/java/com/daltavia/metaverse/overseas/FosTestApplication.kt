package com.daltavia.metaverse.overseas

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import com.daltavia.ar.ARSharing
import com.daltavia.ar.service.ARService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkManager
import apistub.ApiStubServer
import com.daltavia.database.FosDatabaseService
import com.daltavia.kit.component.AbstractFosService
import com.daltavia.future.home.receiver.TokenReceiver
import com.daltavia.future.home.repository.ExoConfigRepository
import com.daltavia.kit.component.base.FosApplicationConfig
import com.daltavia.kit.component.base.delegate.FosDelegateApplication
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.module.language.FosLanguageModule
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.network.extends_.API_HOST_PROPERTY
import com.daltavia.kit.network2.FosNetworkService
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.ThirdPartyApiService
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.service_local.FosStoreService
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.ktx.appCheck
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

/**
 * Shared test harness (tests only): `@Config(application = FosTestApplication::class)`.
 *
 * Brings the app up as FutureOverApplication does, through the app's own classes: the same config
 * (FutureOverConfig), the same Koin module (taken from a FutureOverApplication instance), the same
 * stores, databases, network layer and service factory, the token receiver and the APIs. It starts
 * from behind the app-verification check: FutureOverApplication keeps calling
 * FosSecurity.verifyApp(), which refuses here, and nothing passes it.
 *
 * The API stand-in runs in-process ([server], a fresh one per test) and the one host setting
 * (API_HOST_PROPERTY) points the app's APIs at it.
 */
class FosTestApplication : FosDelegateApplication(), IDelegateNetwork by DelegateNetworkImpl(),
    IDelegateNetworkListener {

    companion object {
        /** The API stand-in of the running test. */
        lateinit var server: ApiStubServer

        /**
         * What a device holds before any Application.onCreate and Robolectric lacks: an ANDROID_ID,
         * and WorkManager started by the startup provider of the manifest (Robolectric installs no
         * manifest providers).
         */
        fun prepareDevice(app: Application) {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
            WorkManagerImpl.setDelegate(null) // a JVM-wide singleton: each test's app starts its own
            WorkManager.initialize(app, Configuration.Builder().build())
        }
    }

    override val fosConfig: FosApplicationConfig = FutureOverConfig()

    override val fosServiceModule: Module
        get() = FutureOverApplication().fosServiceModule

    private val tokenReceiver = TokenReceiver()

    override fun onCreate() {
        // Frames come only as a test moves the clock: the home feed's banner and loading line
        // animate without end while no video can play here, so free-running frames never let the
        // main looper go idle.
        ShadowChoreographer.setPaused(true)
        // The service factory is a JVM-wide singleton too, and keeps for good an empty stand-in service that it handed
        // out while no Koin graph ran (as between two tests): start each test's app with none, as a new process does.
        (AbstractFosService::class.java.getDeclaredField("serviceMap").apply { isAccessible = true }
            .get(FosServiceFactory.getInstance()) as MutableMap<*, *>).clear()
        server = ApiStubServer.start(0)
        System.setProperty(API_HOST_PROPERTY, "http://127.0.0.1:${server.port()}/")
        prepareDevice(this)
        super.onCreate()
        // The sign SDK's APIs are JVM-wide singletons: point them at this test's stand-in.
        com.daltavia.signsdk.api.ApiService.instance.initApi()
        com.daltavia.signsdk.api.ThirdpartyApiService.instance.initApi()
        // Android starts the app's own AR service when HomeActivity binds it; Robolectric hands a
        // bound connection no binder unless told which.
        val intent = Intent(ARSharing.SERVICE_ACTION).setPackage(ARSharing.getFosAppPackageName(this))
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(this, ARService::class.java),
            Robolectric.buildService(ARService::class.java, intent).create().get().onBind(intent)
        )
    }

    override fun onTerminate() {
        // Koin is global to the JVM: each test's application starts its own graph.
        stopKoin()
        // So is the sign store: empty it, as a new device's is (a later login of another user would read this one's).
        com.daltavia.database.sign.SignDatabaseManager.instance.clearAllTables()
        server.stop()
        System.clearProperty(API_HOST_PROPERTY)
        super.onTerminate()
    }

    override fun onDelegate() {
        delegateInitNetwork(this)
    }

    override fun onNetworkChange(networkType: NetworkState) {
    }

    /** FutureOverApplication.onBeforeInitModuleService (main process). */
    override fun onBeforeInitModuleService() {
        FosLog
            .config()
            .build()
        FosStoreService.language = FosLanguageModule.instance.getCurrentLocale().toString()
        FosStoreService.appid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        FosDatabaseService.getInstance().init(this)
        FosNetworkService.instance.init(this)
        FosServiceFactory.getInstance().init(this)
    }

    /** FutureOverApplication.onAfterInitModuleService from after checkAppSecurity(). */
    override fun onAfterInitModuleService() {
        val appCallback = fosConfig.activityLifecycleCallbacks as FutureActivityLifecycleCallback
        tokenReceiver.goHome = {
            if (fosConfig.activityLifecycleCallbacks.getActivityStack().isNotEmpty()) {
                appCallback.goHome()
            }
        }
        tokenReceiver.tokenFail = {
            if (fosConfig.activityLifecycleCallbacks.getActivityStack().isNotEmpty()) {
                appCallback.showLogoutDialog()
            }
        }
        tokenReceiver.register(this)

        MainScope().launch(Dispatchers.IO) {
            FirebaseApp.initializeApp(this@FosTestApplication)
            Firebase.appCheck
                .installAppCheckProviderFactory(SafetyNetAppCheckProviderFactory.getInstance())
        }

        val apiService: ApiService by inject()
        apiService.initApi()
        val thirdPartyService: ThirdPartyApiService by inject()
        thirdPartyService.initApi()
        val exoConfigRepository: ExoConfigRepository by inject()
        exoConfigRepository.initCache(this)
    }
}
