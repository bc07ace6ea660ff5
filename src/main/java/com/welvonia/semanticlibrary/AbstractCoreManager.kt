/*
 * Holds one binder interface to a core service and reaches it in one of two ways: by binding an
 * app service through an intent when not running as system, or by polling the system service
 * registry by name when running as system. autoBindServer starts initCoreService on the IO
 * dispatcher. In bind mode coreService is set later by serviceConnection, while in system mode the
 * polling loop sets it directly and then links a death recipient. The isBinding flag keeps
 * attempts from overlapping, and binderDied clears coreService so a later attempt starts again.
 */
package com.welvonia.semanticlibrary

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.ServiceManager
import android.util.Log
import com.daltavia.voice.application.service.config.FosVoiceConfig
import com.welvonia.semanticlibrary.utils.FosMetaData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AbstractCoreManager<T : IInterface> {
    /**
     * Coroutines here default to the main thread, and autoBindServer moves the blocking lookups to
     * IO.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)
    @Volatile
    private var isBinding: AtomicBoolean = AtomicBoolean(false)
    private var deathCallback: DeathCallback? = null

    /**
     * @return core service Interface.
     */
    @Volatile
    var coreService: T? = null
        private set

    /**
     * @return core service name.
     */
    abstract val coreServiceName: String


    /**
     * Bridge a [binder] object to be a [IInterface] instance.
     * @param binder an instance of [IBinder].
     * @return an instance of [IInterface].
     */
    abstract fun asInterface(binder: IBinder?): T?

    /**
     * Calling when service success connected.
     */
    abstract fun onReady()

    /**
     * Calling when service is death.
     */
    abstract fun onDeath()

    /**
     * Bind server.
     */
    internal fun autoBindServer() {
        // The Boolean result of initCoreService is discarded.
        scope.launch(Dispatchers.IO) {
            initCoreService()
        }
    }

    /**
     * Server connection callback.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            coreService = asInterface(service)
            onReady()
            // Cleared only after onReady, so an init call racing with this callback either sees a
            // busy attempt or finds coreService already set.
            isBinding.set(false)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Unlike binderDied, this leaves coreService unchanged.
            isBinding.set(false)
            onDeath()
        }
    }

    /**
     * Wait a server death if service crash.
     */
    private val deathRecipient: IBinder.DeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            // Unlinks before clearing coreService, so that the next initCoreService call does not
            // return early at its first check.
            coreService?.asBinder()?.unlinkToDeath(this, 0)
            coreService = null
            onDeath()
            deathCallback?.onDeathCall()
        }
    }

    /**
     * Get service binder on system server.
     * @return a core service binder.
     */
    private val coreBinder: IBinder?
        get() = ServiceManager.getService(coreServiceName)

    /**
     * init core service.
     * @return init result, if init failed, return false.
     */
    private suspend fun initCoreService(): Boolean {
        if (null != coreService) {
            Log.i(TAG, "initCoreService $coreServiceName has already been init.")
            return true
        }
        // a binding is already in progress.
        if (isBinding.get()) {
            Log.i(TAG, "initCoreService $coreServiceName was ready to binding.")
            return false
        }
        isBinding.set(true)
        try {
            if (!FosVoiceConfig.isSystem) {
                val intent = Intent()
                // The package name comes from the app's "FosCoreApp" metadata entry, and the class
                // name is fixed.
                intent.component = ComponentName(FosMetaData.getMetaData(FosVoiceManager.app, "FosCoreApp"), "com.wx.vrvoiceservice.VrCoreService")

                val result = FosVoiceManager.app.applicationContext
                        .bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                Log.i(TAG, "initCoreService: bins service result = $result")
                if (!result) {
                    isBinding.set(false)
                }
                // True only means the bind has started. coreService stays null until
                // onServiceConnected, and this path links no death recipient.
                return result
            } else {
                var i = 0
                // Up to 20 tries spaced 50 ms apart, so the loop gives up after about 20 × 50 =
                // 1000 ms.
                while (i < MAX_BIND_RETRY) {
                    delay(DELAY_RETRY_MS) // Delay time cost 50ms eveytime. max cost
                    // 1s
                    if (null != coreService) {
                        break
                    }
                    Log.i(TAG, "initCoreService $coreServiceName retrying to get SystemServer.")
                    coreService = asInterface(coreBinder)
                    if (null != coreService) {
                        onReady()
                        Log.i(TAG, "initCoreService $coreServiceName Success and coreService != null")
                        break
                    }
                    i++
                }
            }

        } catch (th: Throwable) {
        }
        // Reached after the system loop ends or after an exception in either path.
        if (null == coreService) {
            Log.e(TAG, "initCoreService $coreServiceName is null", null)
            isBinding.set(false)
            return false
        }
        isBinding.set(false)
        try {
            // Linking lets binderDied reset the state and notify when the service process dies.
            coreService?.asBinder()?.linkToDeath(deathRecipient, 0)
        } catch (throwable: Throwable) {
            Log.e(TAG, "initCoreService $coreServiceName", throwable)
            return false
        }
        return true
    }

    companion object {
        private const val TAG = "AbstractCoreService"
        private const val MAX_BIND_RETRY = 20
        private const val DELAY_RETRY_MS = 50L
    }
}
