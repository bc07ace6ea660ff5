/*
 * Hosts the voice assistant as an Android Service. onCreate builds VoiceApp and runs its creation,
 * and onBind hands out VoiceApp's voice manager as the binder. A stop_service_action broadcast,
 * task removal and destruction all lead to release. release leaves the foreground, stops the
 * service, cancels notifications and unregisters the receiver.
 */
package com.wx.vrvoiceservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.daltavia.voice.application.service.config.FosVoiceConfig
import com.wx.vrvoiceservice.component.voice.FosVoiceEmptyService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class VrCoreService : Service() {
    companion object {
        private const val TAG = "VrCoreService"
        private const val CHANNEL_ID = "VoiceAssistant"
        private const val CHANNEL_NAME = "语音助手"
        private const val NOTIFICATION_ID = 885566
    }

    private val stopServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "stop_service_action" -> {
                    release()
                }
                else -> {
                }
            }
        }

    }
    /**
     * Guards unregisterReceiver, which throws for a receiver that is not registered.
     */
    private var receiverRegistered = false
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * runCatching turns any exception from voiceManager into the FosVoiceEmptyService fallback.
     * That includes the exception thrown before the service control exists. In system mode, a bind
     * that arrives while creation still runs on the IO scope therefore gets the empty service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return runCatching {
            VoiceApp.instance.voiceManager
        }.getOrNull() ?: FosVoiceEmptyService()
    }

    override fun onCreate() {
        super.onCreate()

        // Application mode promotes this service to the foreground and builds VoiceApp before
        // onBind hands out its binder; system mode builds VoiceApp here and creates it off the
        // main thread.
        if (!FosVoiceConfig.isSystem) {
            startServiceOreoCondition()
            VoiceApp.init(application)
            // Blocks the main thread until creation returns, so the control exists before onCreate
            // finishes.
            runBlocking { VoiceApp.instance.onCreateByApplication(application) }
        } else {
            VoiceApp.init(application)
            scope.launch(Dispatchers.IO) {
                VoiceApp.instance.onCreateByApplication(application)
            }
        }

        registerReceiver(stopServiceReceiver, IntentFilter().apply { addAction("stop_service_action") })
        receiverRegistered = true
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        release()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    private fun release() {
        stopForeground(true)
        stopSelf()
        // cancelAll removes every notification this app has posted, not only the one posted with
        // NOTIFICATION_ID.
        clearNotification()
        // release() may run more than once (broadcast, task removal, destroy)
        if (receiverRegistered) {
            receiverRegistered = false
            unregisterReceiver(stopServiceReceiver)
        }
    }

    /**
     * Called only in application mode. The channel uses IMPORTANCE_NONE and the notification
     * minimum priority, so the notification that startForeground requires stays out of the user's
     * way while the service runs in the foreground.
     */
    private fun startServiceOreoCondition() {
        val channelNF = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_NONE
        )
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channelNF)
        val notification_normal = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(CHANNEL_NAME)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .build()
        startForeground(NOTIFICATION_ID, notification_normal)
    }

    private fun clearNotification() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

    }
}
