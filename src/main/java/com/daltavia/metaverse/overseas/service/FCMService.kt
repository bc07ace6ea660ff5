/*
 * Receives Firebase Cloud Messaging callbacks and saves each refreshed token in the user
 * repository. Each incoming message is logged and flagged as a new push. If alert notifications
 * are enabled in the app store settings, the message then becomes a local notification chosen by
 * its action data key. Each action needs its own id field to be non-empty, or the message is
 * dropped silently. Messages with no action, or an unrecognised one, show nothing.
 */
package com.daltavia.metaverse.overseas.service

import android.util.Log
import com.daltavia.component.repository.future.message.FutureMessageRepository
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.module.notification.FosNotificationManager
import com.daltavia.service.FosServiceFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.joda.time.DateTime
import org.koin.java.KoinJavaComponent

// TODO 消息推送
class FCMService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "FCMService"
    }

    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
    private val messageRepository: FutureMessageRepository by KoinJavaComponent.inject(FutureMessageRepository::class.java)

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Overwrites any earlier token each time Firebase issues a new one.
        fosUserRepository.firebaseToken = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        log(remoteMessage)
        val showNotification = FosServiceFactory.instance.store.app.isAlertNotification
        Log.d(TAG, "onMessageReceived showNotification:$showNotification")
        // Posted before the alert check, so listeners learn of a push even when notifications are
        // off; postValue is used because this callback does not run on the main thread.
        messageRepository.newPush.postValue(Event(true))

        if (!showNotification) {
            return
        }


        // 通知消息
        // A data-only message still goes on, with empty title and body.
        val title = remoteMessage.notification?.title ?: ""
        val body = remoteMessage.notification?.body ?: ""
        // A message with no action key stops here; one with an unknown action reaches the empty
        // else branch below, with the same result.
        if (!remoteMessage.data.containsKey("action")) {
            return
        }
        when (remoteMessage.data["action"]) {
            "intent_video" -> {
                val videoId = remoteMessage.data["video_id"]
                // comment_id is optional and may be passed on as null; only video_id is required.
                val commentId = remoteMessage.data["comment_id"]
                if (videoId.isNullOrEmpty()) {
                    return
                }
                FosNotificationManager.instance.showFutureMessageNormal(
                    title,
                    body,
                    videoId,
                    commentId
                )
            }
            "intent_profile" -> {
                // profile_id is required; a missing or empty value drops the message.
                val profileId = remoteMessage.data["profile_id"]
                if (profileId.isNullOrEmpty()) {
                    return
                }
                FosNotificationManager.instance.showFutureMessageNotify(title, body, profileId)
            }
            "intent_version" -> {
                // The version code stays a string and is passed on unparsed.
                val versionCode = remoteMessage.data["version_code"]
                if (versionCode.isNullOrEmpty()) {
                    return
                }
                FosNotificationManager.instance.showFutureVersionUpdate(title, body, versionCode)
            }
            "intent_message" -> {
                val type = remoteMessage.data["type"]
                // 判断类型
                if (type.isNullOrEmpty()) {
                    return
                }
                // Only the system type produces a notification, and the type string itself is
                // passed where other branches pass an id; any other non-empty type is ignored.
                if (type == "system") {
                    FosNotificationManager.instance.showFutureMessageNotify(title, body, type)
                }
            }
            else -> {}
        }
    }

    /**
     * Writes every header field, each data pair and, when present, the notification payload to
     * Logcat, one line each.
     */
    private fun log(remoteMessage: RemoteMessage) {
        // Log data to Log Cat
        Log.e(TAG, "fcm: ------------------------")
        Log.i(TAG, "fcm: CollapseKey = ${remoteMessage.collapseKey}")
        Log.i(TAG, "fcm: From = ${remoteMessage.from}")
        Log.i(TAG, "fcm: MessageId = ${remoteMessage.messageId}")
        Log.i(TAG, "fcm: MessageType = ${remoteMessage.messageType}")
        Log.i(TAG, "fcm: To = ${remoteMessage.to}")
        Log.i(TAG, "fcm: OriginalPriority = ${remoteMessage.originalPriority}")
        Log.i(TAG, "fcm: Priority = ${remoteMessage.priority}")
        Log.i(
            TAG,
            "fcm: SentTime = ${remoteMessage.sentTime} ${DateTime(remoteMessage.sentTime).toString("yyyy/MM/dd HH:mm:ss")}"
        )
        Log.i(TAG, "fcm: Ttl = ${remoteMessage.ttl}")

        remoteMessage.data.entries.forEach {
            Log.i(TAG, "fcm: key = ${it.key} value = ${it.value}")
        }
        // Skipped for data-only messages, which carry no notification payload.
        remoteMessage.notification?.let {
            Log.i(TAG, "fcm: notification Body = ${it.body}")
            Log.i(TAG, "fcm: notification image = ${it.imageUrl}")
            Log.i(TAG, "fcm: notification BodyLocalizationKey = ${it.bodyLocalizationKey}")
            Log.i(TAG, "fcm: notification ChannelId = ${it.channelId}")
            Log.i(TAG, "fcm: notification ClickAction = ${it.clickAction}")
            Log.i(TAG, "fcm: notification Color = ${it.color}")
            Log.i(TAG, "fcm: notification Sound = ${it.sound}")
            Log.i(TAG, "fcm: notification Tag = ${it.tag}")
            Log.i(TAG, "fcm: notification Ticker = ${it.ticker}")
            Log.i(TAG, "fcm: notification Title = ${it.title}")
        }
    }
}
