/*
 * Routes a push notification's intent extras to a screen. The "action" extra picks a branch: open
 * the Play Store listing when a newer version is announced, open another user's profile, open a
 * single video, or open the system message list, using FosServiceFactory services for all but the
 * store. Afterwards every extra key is removed from the intent, so a later call with the same
 * intent finds no extras and returns early.
 */
package com.daltavia.component.delegate.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType

/**
 * Function: [ 推送通知 ] 后续处理逻辑
 */
class DelegateNotificationAction : IDelegateNotificationAction {

    companion object {
        private const val TAG = "[Delegate]NotificationAct"
    }

    override fun parsePushIntent(context: Context, intent: Intent?) {
        Log.e(TAG, "parsePushIntent: 000000000")
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // An empty bundle returns here, before any extras are removed.
                if (bundle.isEmpty) return
                // A missing action becomes "", which falls to the else branch and is only logged.
                val action = bundle.getString("action", "")
                when (action) {
                    "intent_version" -> {
                        // A missing version_code counts as "0", so it is never newer than the
                        // installed version.
                        val versionStr = bundle.getString("version_code") ?: "0"

                        val packageInfo = context
                            .packageManager
                            .getPackageInfo(context.packageName, 0)

                        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            packageInfo.longVersionCode.toInt()
                        } else {
                            packageInfo.versionCode
                        }

                        Log.e(TAG, "parsePushIntent: pushVersionCode = $versionStr   versionCode:$versionCode")
                        // For example, version_code "12" against installed 10 opens the store,
                        // while "abc" parses to 0 and does nothing.
                        if ((versionStr.toIntOrNull() ?: 0) > versionCode) {
                            val goToMarket = Intent(Intent.ACTION_VIEW)
                            goToMarket.data = Uri.parse("https://play.google.com/store/apps/details?id=" + packageInfo.packageName)
                            goToMarket.setPackage("com.android.vending")
                            context.startActivity(goToMarket)
                        }
                    }
                    "intent_profile" -> {
                        val profileId = bundle.getString("profile_id", "")
                        // Returning here skips the extra cleanup below, so these extras stay on
                        // the intent.
                        if (profileId.isNullOrEmpty()) return
                        FosServiceFactory.instance.personalService.intentOtherInfo(context, profileId)
                    }
                    "intent_video" -> {
                        val videoId = bundle.getString("video_id", "")
                        val commentId = bundle.getString("comment_id", "")

                        /**[VideoType.SINGLE]视频类型为单独视频*/
                        VideoType.SINGLE.apiParam = videoId
                        FosServiceFactory.instance.fosFutureHomeService.intentVideoActivity(
                            context, VideoType.SINGLE, 0
                        )
                    }
                    "intent_message" -> {
                        val type = bundle.getString("type", "")
                        // Any other message type does nothing.
                        if (type == "system") {
                            FosServiceFactory.instance.fosFutureMessageService.intentSystemMessageListPage(context)
                        }
                    }
                    else -> {
                        Log.e(TAG, "parsePushIntent: 解析失败 action = $action")
                    }
                }
                bundle.keySet().forEach { intent.removeExtra(it) }
            }
        }
    }
}
