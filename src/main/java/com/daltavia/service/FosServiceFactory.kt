/*
 * Gives one shared access point to the app's services, either created locally or resolved through
 * Koin. Receiver, intent and file services are wired in init, which must run with the Application
 * before intentService or the file service are read. Every interface getter goes through
 * getService, which checks serviceMap, then asks Koin, then falls back to an empty implementation
 * built by reflection. Only these fallbacks are stored in serviceMap. The property accessors at
 * the end just forward to the getters, so each read repeats that lookup.
 */
package com.daltavia.service

import android.app.Application
import android.content.Context
import android.util.Log
import com.daltavia.kit.component.AbstractFosService
import com.daltavia.kit.helper.common.LocationNetLiveData
import com.daltavia.service.service_empty.EmptyAccountService
import com.daltavia.service.service_empty.EmptyAliLiveService
import com.daltavia.service.service_empty.EmptyAliOssService
import com.daltavia.service.service_empty.EmptyAliOssService2
import com.daltavia.service.service_empty.EmptyFosFutureMessageService
import com.daltavia.service.service_empty.EmptyFutureService
import com.daltavia.service.service_empty.EmptyHomeService
import com.daltavia.service.service_empty.EmptyIntegralMallService
import com.daltavia.service.service_empty.EmptyMallService
import com.daltavia.service.service_empty.EmptyMetaService
import com.daltavia.service.service_empty.EmptyNotificationService
import com.daltavia.service.service_empty.EmptyPersonalService
import com.daltavia.service.service_empty.EmptyResourceService
import com.daltavia.service.service_empty.EmptyU3dService
import com.daltavia.service.service_empty.EmptyU3dXRService
import com.daltavia.service.service_empty.EmptyVideoService
import com.daltavia.service.service_local.FosEventService
import com.daltavia.service.service_local.FosFileService
import com.daltavia.service.service_local.FosPayService
import com.daltavia.service.service_local.FosReceiverService
import com.daltavia.service.service_local.FosStoreService
import com.daltavia.service.service_local.IntentService
import com.daltavia.service.services_impl.IAccountService
import com.daltavia.service.services_impl.IAliLiveService
import com.daltavia.service.services_impl.IAliOssService
import com.daltavia.service.services_impl.IAliOssService2
import com.daltavia.service.services_impl.IFosFutureMessageService
import com.daltavia.service.services_impl.IFosFutureService
import com.daltavia.service.services_impl.IFosMetaService
import com.daltavia.service.services_impl.IFutureHomeService
import com.daltavia.service.services_impl.IMallService
import com.daltavia.service.services_impl.INotificationService
import com.daltavia.service.services_impl.IPersonalService
import com.daltavia.service.services_impl.IResourceService
import com.daltavia.service.services_impl.IU3dService
import com.daltavia.service.services_impl.IU3dXRService
import com.daltavia.service.services_impl.IVideoService
import com.daltavia.service.services_impl.IntegralMallService
import java.lang.reflect.InvocationTargetException
import org.koin.java.KoinJavaComponent

/**
 * The constructor is private, so the only instance is the one built lazily in Holder and exposed
 * through the companion.
 */
class FosServiceFactory private constructor() : AbstractFosService() {

    companion object {
        /**
         * Renaming the getter is required because the property's default JVM getter, getInstance,
         * would clash with the getInstance() function below.
         */
        @get:JvmName("instanceValue")
        val instance: FosServiceFactory = Holder.INSTANCE
        fun getInstance() = instance
        private const val TAG = "FosServiceFactory"
    }

    val locationNetLiveData = LocationNetLiveData()

    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException, and
     * the private setter keeps callers from replacing it.
     */
    lateinit var intentService: IntentService
        private set

    /**
     * Also set only in init, so getFileService and fileService throw until init has run.
     */
    private lateinit var fosFileService: FosFileService

    val receiver = FosReceiverService()

    /**
     * Not touched by init; the pay service is built on first read and then reused.
     */
    val payService by lazy { FosPayService() }

    val eventService = FosEventService()

    /**
     * The receiver is initialised before the two Application-bound services are created, and
     * calling init again replaces both of them with new instances.
     */
    override fun init(application: Application) {
        receiver.init(application)
        intentService = IntentService(application)
        fosFileService = FosFileService(application)
    }

    /**
     * Only the receiver is released; intentService, the file service and any cached services stay
     * in place.
     */
    fun release(context: Context){
        receiver.release(context)
    }

    fun getFileService() : FosFileService = fosFileService

    /**
     * Returns the cached service or the one provided by Koin; when Koin has none,
     * an instance of [emptyClazz] is created, cached and returned.
     */
    private fun <T : Any> getService(clazz: Class<T>, emptyClazz: Class<out T>) : T {
        // The key is the interface's fully qualified name, so each interface has at most one
        // cached fallback.
        val tag = clazz.name
        val cached = serviceMap[tag]
        if (cached != null) {
            // The cast checks that the stored object implements the requested interface, so a
            // wrong entry fails here rather than at the caller.
            return clazz.cast(cached)
        }
        // Any exception thrown while Koin resolves the type becomes null here, so a missing
        // binding leads to the fallback instead of a crash.
        val injected = runCatching { KoinJavaComponent.inject<T>(clazz).value }.getOrNull()
        // Koin results are returned without being cached, so each call asks Koin again.
        if (injected != null) {
            return injected
        }
        Log.e("[Fos]", "getService: $tag is null ,use empty service.")
        // The fallback class needs a no-argument constructor; if it has none, or that constructor
        // throws, the reflective exception reaches the caller.
        val empty = emptyClazz.getDeclaredConstructor().newInstance()
        // Once stored, this fallback is returned before Koin is asked again. For example, a first
        // getAccountService call with no binding caches EmptyAccountService, and later calls get
        // it back even if a binding appears afterwards.
        serviceMap[tag] = empty
        return empty
    }

    /**
     * The store passes its own class as the fallback, so without a Koin binding a FosStoreService
     * is built from its no-argument constructor and cached.
     */
    fun getStore() : FosStoreService = getService(FosStoreService::class.java, FosStoreService::class.java)

    fun getAccountService() : IAccountService = getService(IAccountService::class.java, EmptyAccountService::class.java)

    fun getFutureService() : IFosFutureService = getService(IFosFutureService::class.java, EmptyFutureService::class.java)

    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun getMetaService() : IFosMetaService = getService(IFosMetaService::class.java, EmptyMetaService::class.java)

    fun getVideoService() : IVideoService = getService(IVideoService::class.java, EmptyVideoService::class.java)

    fun getMallService() : IMallService = getService(IMallService::class.java, EmptyMallService::class.java)

    @Deprecated("使用 AliOssService2")
    fun getAliOssService() : IAliOssService = getService(IAliOssService::class.java, EmptyAliOssService::class.java)

    fun getAliOssService2() : IAliOssService2 = getService(IAliOssService2::class.java, EmptyAliOssService2::class.java)

    fun getFosFutureHomeService() : IFutureHomeService = getService(IFutureHomeService::class.java, EmptyHomeService::class.java)

    fun getFosFutureMessageService() : IFosFutureMessageService = getService(IFosFutureMessageService::class.java, EmptyFosFutureMessageService::class.java)

    fun getIntegralMallService() : IntegralMallService = getService(IntegralMallService::class.java, EmptyIntegralMallService::class.java)

    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun getAliLiveService() : IAliLiveService = getService(IAliLiveService::class.java, EmptyAliLiveService::class.java)

    fun getPersonalService() : IPersonalService = getService(IPersonalService::class.java, EmptyPersonalService::class.java)

    fun getNotificationService() : INotificationService = getService(INotificationService::class.java, EmptyNotificationService::class.java)

    fun getResourceService() : IResourceService = getService(IResourceService::class.java, EmptyResourceService::class.java)

    @Deprecated("use IU3dXRService")
    fun getU3dService() : IU3dService = getService(IU3dService::class.java, EmptyU3dService::class.java)

    fun getU3dXRService() : IU3dXRService = getService(IU3dXRService::class.java, EmptyU3dXRService::class.java)

    // the same services read as properties by the callers
    @get:JvmName("store") val store get() = getStore()
    /**
     * Each getter gets an explicit JVM name because its default name, such as getAccountService,
     * would clash with the function of the same name above.
     */
    @get:JvmName("accountService") val accountService get() = getAccountService()
    @get:JvmName("futureService") val futureService get() = getFutureService()
    @get:JvmName("videoService") val videoService get() = getVideoService()
    @get:JvmName("mallService") val mallService get() = getMallService()
    @get:JvmName("aliOssService") val aliOssService get() = getAliOssService()
    @get:JvmName("aliOssService2") val aliOssService2 get() = getAliOssService2()
    @get:JvmName("fosFutureHomeService") val fosFutureHomeService get() = getFosFutureHomeService()
    @get:JvmName("fosFutureMessageService") val fosFutureMessageService get() = getFosFutureMessageService()
    @get:JvmName("personalService") val personalService get() = getPersonalService()
    @get:JvmName("notificationService") val notificationService get() = getNotificationService()
    @get:JvmName("resourceService") val resourceService get() = getResourceService()
    @get:JvmName("u3dService") val u3dService get() = getU3dService()
    @get:JvmName("u3dXRService") val u3dXRService get() = getU3dXRService()
    /**
     * This reads the lateinit file service, so it throws if init has not been called.
     */
    @get:JvmName("fileService") val fileService get() = getFileService()

    private object Holder {
        // Kotlin's default lazy mode is synchronized, so threads that race on first access still
        // share one instance.
        val INSTANCE: FosServiceFactory by lazy { FosServiceFactory() }
    }

}
