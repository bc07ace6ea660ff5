/*
 * Keeps one process-wide manager that connects the app to a remote voice-semantic service over
 * Binder and passes the service's results on to app-supplied listeners. init must run first: it
 * stores the Application and its package name, which later calls read, asks the base class to
 * bind, and installs activity lifecycle callbacks once per process. Those callbacks count started
 * activities. The shared voiceListener stub is registered with the service when the count rises to
 * one and unregistered when it falls back to zero. Results and failures arriving on voiceListener,
 * and failures built locally, go to every entry of the listener list.
 */
package com.welvonia.semanticlibrary

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.util.Log
import com.welvonia.semanticlibrary.exception.FosException
import com.welvonia.semanticlibrary.utils.AppUtils
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject

class FosVoiceManager : AbstractCoreManager<IFosVoiceCoreManager>() {

    companion object {
        internal lateinit var app: Application

        /**
         * Built on first access under a lock, so every caller gets the same manager.
         */
        val instance: FosVoiceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FosVoiceManager()
        }

        /**
         * Stays empty until init runs, and onReady skips registration while it is blank.
         */
        var packageName = ""
        /**
         * Iteration works on a snapshot, so listeners can be added or removed while binder
         * callbacks loop over the list.
         */
        var listener: MutableList<OnVoiceSemanticResult> = CopyOnWriteArrayList()


        private const val TAG = "FosVoiceManager"

        fun init(application: Application) {
            Log.d("WelvoNiaVoiceSdk", "init packageName:" + application.packageName)
            app = application
            packageName = application.packageName
            // Binding is requested on every init call, but getAndSet lets only the first call
            // install lifecycle callbacks, so calling init again does not count activities twice.
            instance.autoBindServer()
            if (isRegisterLifecycle.getAndSet(true)) {
                return
            }
            application.registerActivityLifecycleCallbacks(object:Application.ActivityLifecycleCallbacks{
                override fun onActivityCreated(p0: Activity, p1: Bundle?) {
                }

                override fun onActivityStarted(p0: Activity) {
                    // Example: two activities start, so the count goes 1 then 2, and registration
                    // happens only on the first start.
                    activityCount++
                    if (activityCount==1) {
                        try {
                            // When the service is not bound yet, coreService is null and
                            // registration is skipped, but listeners are still told that init is
                            // ready.
                            instance.coreService?.register(packageName, voiceListener)
                            listener.forEach {
                                it.semanticInitReady()
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "onActivityStarted: ", e)
                        }
                    }
                }

                override fun onActivityResumed(p0: Activity) {
                }

                override fun onActivityPaused(p0: Activity) {
                }

                override fun onActivityStopped(p0: Activity) {
                    activityCount--
                    if (activityCount != 0) {
                        return
                    }
                    try {
                        instance.coreService?.unregister(packageName, voiceListener)
                    } catch (e: Exception) {
                        Log.e(TAG, "onActivityStopped: ", e)
                    }
                }

                override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
                }

                override fun onActivityDestroyed(p0: Activity) {
                }

            })
        }

        @Throws(RemoteException::class, JSONException::class)
        fun addVoiceResultListener(listener: OnVoiceSemanticResult) {
            // Duplicate adds are ignored. A new listener is told at once that init is ready,
            // whether or not the service is bound.
            if (this.listener.contains(listener)) return
            this.listener.add(listener)
            listener.semanticInitReady()

        }

        fun removeVoiceResultListener(listener: OnVoiceSemanticResult) {
            this.listener.remove(listener)

        }

        var activityCount = 0
        private val isRegisterLifecycle = AtomicBoolean(false)

        /**
         * One stub is shared by register, unregister and isUseSystemUI, so the service always gets
         * the same callback object.
         */
        internal val voiceListener = object : ISemanticResultListener.Stub() {
            override fun semanticResultSuccess(result: String) {
                Log.i("WelvoNiaVoiceSdk", "voiceResultCallback: result=$result")
                listener.forEach { it.semanticResultSuccess(result) }
            }

            override fun semanticResultFail(message: String) {
                Log.i("WelvoNiaVoiceSdk", "message:$message")
                listener.forEach { it.semanticResultFail(message) }
            }
        }

        const val SERVICE_NAME = "fos_voice"
    }

    /**
     * Turns the raw binder supplied by the base class into the typed service proxy.
     */
    override fun asInterface(iBinder: IBinder?): IFosVoiceCoreManager? {
        return IFosVoiceCoreManager.Stub.asInterface(iBinder)
    }

    /**
     * Requires a non-blank package name, so init must have run, and a live binder. If startVoice
     * or register throws, listeners are not notified and the error is only logged.
     */
    override fun onReady() {

        val coreService = this.coreService
        if (coreService == null ) {
            Log.e(TAG, "onReady: 异常情况")
        }else if (packageName.isNotBlank() && coreService.asBinder().isBinderAlive) {
            try {
                coreService.startVoice()
                coreService.register(packageName, voiceListener)
                listener.forEach {
                    it.semanticInitReady()
                }
            } catch (e: Exception) {
                Log.e(TAG, "onReady: ", e)
            }
        } else {
            Log.e(TAG, "onReady: package name = $packageName service = $coreService")
        }
    }

    /**
     * Binder death is handled like release, where the liveness check decides whether stopVoice is
     * still attempted.
     */
    override fun onDeath() {
        release()
    }


    fun release() {
        // Returns quietly when there is no service. Exceptions from the remote call are logged and
        // not rethrown.
        val coreService = this.coreService ?: return
        try {
            if (!coreService.asBinder().isBinderAlive) {
                return
            }
            coreService.stopVoice()
        } catch (e: Exception) {
            Log.e(TAG, "release: ", e)
        }
    }



    override val coreServiceName: String
        get() = FosVoiceManager.SERVICE_NAME



    @Throws(RemoteException::class, JSONException::class)
    fun isUseSystemUI(isUse:Boolean) {
        val coreService = this.coreService
        if (coreService == null) {
            Log.d("isUseSystemUI","getCoreService is null")
            return
        }
        // Turning the system UI on needs overlay permission. Without it, listeners get a JSON
        // failure with code 109 and the service is not called. Turning it off skips the check.
        if (isUse) {
            if (AppUtils.canDrawOverlays(app)) {
                coreService.isUseSystemUI(packageName,true,voiceListener)
            } else {
                sendFailMessage(109, "当前操作需要去悬浮窗管理中开启当前应用的悬浮窗功能！")
                return
            }
        } else {
            coreService.isUseSystemUI(packageName,false,voiceListener)

        }
    }



    /**
     * Only IFosVoiceCoreManager is accepted. Any other interface raises FosDevException, which the
     * catch rethrows, while other exceptions are logged and give null.
     */
    private fun getManager(iInterface: KClass<*>): IInterface? {
        return try {
            if (iInterface.java.name == IFosVoiceCoreManager::class.java.name) {
                coreService
            } else {
                throw FosException.FosDevException("${iInterface.java.name} is not support")
            }
        } catch (e: Exception) {

            if (e is FosException.FosDevException) {
                throw e
            }
            Log.e(TAG, "getManager: ", e)
            null
        }
    }

    @Throws(RemoteException::class, JSONException::class)
    fun requestSemanticByText(requestText: String) {
        // Blank or whitespace-only text fails with code 111 before the service is checked, and a
        // missing service gives code 110. Both failures reach listeners as JSON, not as
        // exceptions.
        if (requestText.isNullOrBlank()) {
            sendFailMessage(111, "请求的文本不能为空或者错误")
            return
        }
        val coreService = this.coreService
        if (coreService == null) {
            sendFailMessage(110, "语音助手服务可能中断了")
            return
        }
        coreService.requestSemanticByText(requestText)
    }

    @Throws(JSONException::class)
    private fun sendFailMessage(code: Int, message: String) {
        // Example: sendFailMessage(110, msg) sends {"errorCode":110,"message":msg} to each
        // listener's semanticResultFail, the same callback that service failures use.
        val jsonObject = JSONObject()
        jsonObject.put("errorCode", code)
        jsonObject.put("message", message)
        listener.forEach {
            it.semanticResultFail(jsonObject.toString())
        }
    }
}
