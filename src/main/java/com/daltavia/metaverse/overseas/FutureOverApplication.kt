/*
 * Android application class that registers the app's feature services as Koin singletons and runs
 * setup in two startup hooks. The fosServiceModule getter declares one singleton per service, and
 * most are also bound to IFosModuleService so they can be looked up under that shared type.
 * onBeforeInitModuleService sets up logging, shared store values, the database and networking in
 * every process. Factory setup, the security check, token-broadcast handling, Firebase App Check
 * and API initialization run only in the main process. Network delegation comes from
 * DelegateNetworkImpl, which onDelegate starts with this class as its own listener.
 */
package com.daltavia.metaverse.overseas

import android.provider.Settings
import com.daltavia.database.FosDatabaseService
import com.daltavia.future.home.receiver.TokenReceiver
import com.daltavia.future.home.repository.ExoConfigRepository
import com.daltavia.future.home.FutureHomeService
import com.daltavia.future.me.FutureMeService
import com.daltavia.future.mall.MallService
import com.daltavia.future.message.FosFutureMessageService
import com.daltavia.future.overseas.login.AccountService
import com.daltavia.future.play.FuturePlayService
import com.daltavia.future.pointsmall.IntegralService
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.component.IFosModuleService
import com.daltavia.kit.component.base.FosApplicationConfig
import com.daltavia.kit.component.base.delegate.FosDelegateApplication
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.extend.isMainProcess
import com.daltavia.kit.component.module.language.FosLanguageModule
import com.daltavia.kit.crash2.FosLog
import com.daltavia.kit.network2.FosNetworkService
import com.daltavia.metaverse.video.VideoService
import com.daltavia.module.alioss.AliOssService
import com.daltavia.module.alioss.AliOssService2
import com.daltavia.module.api.ApiService
import com.daltavia.module.api.PointApiService
import com.daltavia.module.api.ThirdPartyApiService
import com.daltavia.module.arlauncher.U3dService
import com.daltavia.module.arlauncher.U3dXRService
import com.daltavia.module.notification.NotificationService
import com.daltavia.security.FosSecurity
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.service_local.FosStoreService
import com.daltavia.service.services_impl.IAccountService
import com.daltavia.service.services_impl.IAliOssService
import com.daltavia.service.services_impl.IAliOssService2
import com.daltavia.service.services_impl.IFosFutureMessageService
import com.daltavia.service.services_impl.IFosFutureService
import com.daltavia.service.services_impl.IFutureHomeService
import com.daltavia.service.services_impl.IMallService
import com.daltavia.service.services_impl.INotificationService
import com.daltavia.service.services_impl.IntegralMallService
import com.daltavia.service.services_impl.IPersonalService
import com.daltavia.service.services_impl.IU3dService
import com.daltavia.service.services_impl.IU3dXRService
import com.daltavia.service.services_impl.IVideoService
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory
import com.google.firebase.appcheck.ktx.appCheck
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Implements IDelegateNetwork by delegating to a DelegateNetworkImpl instance, and also acts as
 * that delegate's listener.
 */
class FutureOverApplication : FosDelegateApplication(), IDelegateNetwork by DelegateNetworkImpl(),
    IDelegateNetworkListener {

    companion object {
        private const val TAG = "FutureOverApplication"
    }

    /**
     * onAfterInitModuleService casts this config's activityLifecycleCallbacks to
     * FutureActivityLifecycleCallback, so the config must supply that type or startup fails with a
     * ClassCastException.
     */
    override val fosConfig: FosApplicationConfig = FutureOverConfig()

    /**
     * There is one receiver per application, and its callbacks are filled in before it is
     * registered.
     */
    private val tokenReceiver = TokenReceiver()

    /**
     * Each read of this getter builds a new Module object, while every definition inside stays a
     * single instance within the Koin graph it is loaded into.
     */
    override val fosServiceModule: Module
        get() = module {
            single {
                // Its constructor argument is resolved from the graph, and it is bound only under
                // IFosModuleService.
                ComponentService(get())
            } bind IFosModuleService::class

            single {
                // It is bound under its own class as well, so it can be injected by concrete type.
                FosStoreService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        FosStoreService::class
                    )

            single {
                AccountService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IAccountService::class
                    )

            single {
                U3dXRService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IU3dXRService::class
                    )

            single {
                NotificationService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        INotificationService::class
                    )

            single {
                FosFutureService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IFosFutureService::class
                    )

            single {
                FutureHomeService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IFutureHomeService::class
                    )

            single {
                FosFutureMessageService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IFosFutureMessageService::class
                    )

            single {
                FutureMeService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IPersonalService::class
                    )

            single {
                VideoService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IVideoService::class
                    )

            single {
                // Its constructor dependency is resolved from the graph when the singleton is
                // first created, so a missing definition fails at that point rather than when the
                // module is declared.
                AliOssService2(get())
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IAliOssService2::class
                    )

            single {
                AliOssService(get())
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IAliOssService::class
                    )

            single {
                // All three bound types resolve to the same single instance.
                U3dService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IU3dService::class,
                        U3dService::class
                    )

            single {
                MallService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IMallService::class
                    )

            single {
                // Injecting IntegralMallService yields this IntegralService.
                IntegralService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        IntegralMallService::class
                    )

            single {
                FuturePlayService()
            } binds
                    arrayOf(
                        IFosModuleService::class,
                        FuturePlayService::class
                    )

            // It is registered only under its own type, so it is not among the services resolved
            // through IFosModuleService.
            single { PointApiService() }
        }

    override fun onDelegate() {
        // This passes the application as the listener, so network changes arrive in
        // onNetworkChange.
        delegateInitNetwork(this)
    }

    /**
     * Network changes are received here but ignored.
     */
    override fun onNetworkChange(networkType: NetworkState) {
    }

    /**
     * This runs in every process: logging, store values, database and network come first, and
     * factory setup comes after the main-process check.
     */
    override fun onBeforeInitModuleService() {
        FosLog
            .config()
            .build()
        // 设置语言
        FosStoreService.language = FosLanguageModule.instance.getCurrentLocale().toString()
        // 设置appid
        FosStoreService.appid = getAndroidID()
        // 初始化数据库
        FosDatabaseService.getInstance().init(this)
        // 初始化网络框架
        FosNetworkService.instance.init(this)

        // Non-main processes stop here with the database and network set up but without the
        // service factory.
        if (!isMainProcess()) return
        // 初始化工厂类
        FosServiceFactory.getInstance().init(this)
    }

    override fun onAfterInitModuleService() {
        // Everything below runs only in the main process.
        if (!isMainProcess()) return
        // 检测app是否被修改
        checkAppSecurity()
        // 监听token广播
        val appCallback = fosConfig.activityLifecycleCallbacks as FutureActivityLifecycleCallback
        // The stack is read when the broadcast arrives, so with no open activity the broadcast
        // does nothing.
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
        // Registration comes after both callbacks are assigned, so a broadcast never finds them
        // unset.
        tokenReceiver.register(this)

        // A new MainScope is created for each call and is never cancelled. Firebase starts on the
        // IO dispatcher alongside the API setup below, so that code cannot assume Firebase is
        // ready. App Check is installed only after initializeApp has created the default app
        // within the same coroutine.
        MainScope().launch(Dispatchers.IO) {
            FirebaseApp.initializeApp(this@FutureOverApplication)
            Firebase.appCheck
                .installAppCheckProviderFactory(SafetyNetAppCheckProviderFactory.getInstance())
        }

        // Each delegate is lazy, so Koin resolves the instance on first access in the next line.
        // None of these three types is declared in fosServiceModule.
        val apiService: ApiService by inject()
        apiService.initApi()
        val thirdPartyService: ThirdPartyApiService by inject()
        thirdPartyService.initApi()
        val exoConfigRepository: ExoConfigRepository by inject()
        exoConfigRepository.initCache(this)
    }

    private fun checkAppSecurity() {
        // A false isVerify result turns into an IllegalArgumentException that carries the
        // verifier's message.
        val verifyApp = FosSecurity.getInstance().verifyApp()
        if (!verifyApp.isVerify) {
            throw IllegalArgumentException("非法应用 : ${verifyApp.message}")
        }
    }

    /**
     * The device's ANDROID_ID string becomes FosStoreService.appid.
     */
    private fun getAndroidID(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }
}
