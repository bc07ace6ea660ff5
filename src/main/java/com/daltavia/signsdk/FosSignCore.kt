/*
 * Tracks whether the app has any started activity by counting lifecycle callbacks, and keeps a
 * weak reference to the last resumed activity. init must register this single instance with the
 * Application before counting begins. A single listener hears onStart when the count leaves zero
 * and onResume on each resume. onDestroy comes only after the count has stayed at zero for two
 * seconds. getApplication finds the Application by reflection and serves init, release and
 * getMetaData.
 */
package com.daltavia.signsdk

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 用于接管activity的相关生命周期
 */
internal class FosSignCore : Application.ActivityLifecycleCallbacks {

    private var scope: CoroutineScope? = null

    /**
     * 监听生命周期的接口
     */
    interface OnSignCoreAliveListener {
        fun onStart()

        fun onResume()

        fun onDestroy()
    }

    //如果初始化在activity后，liveCount当前为0，状态为活跃状态，就会导致监听失效
    private var liveActivityCount = 0
    private var listener: OnSignCoreAliveListener? = null
    private var topActivity: WeakReference<Activity>? = null

    fun setAliveListener(listener: OnSignCoreAliveListener) {
        this.listener = listener
    }

    fun getActivity(): Activity? {
        return topActivity?.get()
    }

    companion object {
        private const val TAG = "FosSignCore"

        /**
         * Built on first access through Holder; Kotlin's default lazy is synchronized, so every
         * caller gets the same object.
         */
        val instance = Holder.INSTANCE
    }

    /**
     * The result is Any? because the try yields Unit or null on success, and Log.e's Int on
     * failure.
     */
    fun init(): Any? = try {
        getApplication()?.registerActivityLifecycleCallbacks(this)
    } catch (e: Exception) {
        Log.e(TAG, "init: ", e)
    }

    fun release(): Any? = try {
        getApplication()?.unregisterActivityLifecycleCallbacks(this)
    } catch (e: Exception) {
        Log.e(TAG, "release: ", e)
    }

    /**
     * Returns an empty string when there is no Application, no meta-data bundle, or no string
     * stored under the name.
     */
    fun getMetaData(name: String): String {
        val mApplication = getApplication() ?: return ""
        val appPackageManager = mApplication.packageManager
        val metaData = appPackageManager.getApplicationInfo(
            mApplication.packageName,
            PackageManager.GET_META_DATA
        ).metaData
        return metaData?.getString(name) ?: ""
    }

    /**
     * 获取全局context
     */
    @Suppress("PrivateApi")
    fun getApplication(): Application? {
        // Tries ActivityThread.currentApplication first and falls back to
        // AppGlobals.getInitialApplication; it returns null only when both calls fail or return
        // null.
        var app: Application? = null
        try {
            app = Class.forName("android.app.ActivityThread")
                .getDeclaredMethod("currentApplication")
                .apply { isAccessible = true }
                .invoke(null) as Application?
        } catch (e: Exception) {
            Log.e(TAG, "getApplication: ", e)
        }
        Log.d(TAG, "getApplication: ActivityThread = $app")
        if (app == null) {
            try {
                app = Class.forName("android.app.AppGlobals")
                    .getDeclaredMethod("getInitialApplication")
                    .apply { isAccessible = true }
                    .invoke(null) as Application?
            } catch (e: Exception) {
                Log.e(TAG, "getApplication: ", e)
            }
            Log.i(TAG, "getApplication: AppGlobals = $app")
        }
        return app
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Cancelling the scope drops a pending two-second check, so an activity that starts again
     * quickly, for example after a rotation, keeps onDestroy from firing.
     */
    override fun onActivityStarted(activity: Activity) {
        if (liveActivityCount == 0) {
            listener?.onStart()
        }
        scope?.cancel()
        scope = null
        liveActivityCount++
    }

    //在展示On Resume 调这个
    override fun onActivityResumed(activity: Activity) {
        // This fires for every resumed activity, not just once per foreground.
        listener?.onResume()
        if (topActivity?.get() != activity) {
            topActivity?.clear()
            topActivity = null
            topActivity = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        liveActivityCount--
        if (liveActivityCount > 0) {
            return
        }
        // Clamps a negative count to zero: if init ran after an activity had started, its stop
        // takes the count from 0 to -1.
        liveActivityCount = 0
        checkAlive()
    }

    private fun checkAlive() {
        scope?.cancel()
        scope = null
        //延迟2秒判断是否真的断开
        scope = CoroutineScope(Job() + Dispatchers.IO).apply {
            launch(Dispatchers.IO) {
                delay(2000)
                if (liveActivityCount == 0) {
                    listener?.onDestroy()
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    private object Holder {
        val INSTANCE by lazy { FosSignCore() }
    }

}
