/*
 * A started service whose onStartCommand lowers the priority of the thread running it to
 * background and then starts the com.daltavia.metaverse.provider.FosSignProvider component, with
 * AUTHORITY as the data Uri.
 */
package com.daltavia.metaverse.provider.service

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.os.Process
import android.util.Log

import com.daltavia.metaverse.provider.data.FosSignContacts
import com.daltavia.service.service_local.FosStoreService

/**
 * # 用户登入系统相关服务
 * 通过服务请求用户登入相关服务
 *
 */
class SignProviderService : Service() {

    /**
     * Clients that bind get no binder, so the service works only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        if (FosStoreService.isLogSignProvider) {
            Log.i("$TAG", "onStartCommand: 启动登入 sdk")
        }
        /**
         * 应用进程内部设置优先级
         *
         * 优先级为：-20～19
         * 值越低优先级越高
         */
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        val intent = Intent().apply {
            component = ComponentName(
                "com.daltavia.metaverse.provider",
                "com.daltavia.metaverse.provider.FosSignProvider"
            )
            // AUTHORITY must already be set by FosSignContacts.initProviderAuthUri, or this
            // lateinit read throws.
            data = Uri.parse(FosSignContacts.AUTHORITY)
        }
        startService(intent)
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this method does not use.
        return START_STICKY
    }


    companion object {
        private const val TAG = "SignProviderService"
    }

}
