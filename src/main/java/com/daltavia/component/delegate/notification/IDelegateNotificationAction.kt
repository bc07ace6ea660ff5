/*
 * Contract for handling a push notification's intent, which callers may pass as null.
 */
package com.daltavia.component.delegate.notification

import android.content.Context
import android.content.Intent

/**
 * Function: [ 推送通知 ] 后续处理逻辑
 */
interface IDelegateNotificationAction {

    fun parsePushIntent(context: Context, intent: Intent?)

}
