/*
 * Describes the notification channel settings for media pushes: a fixed id, name and description,
 * high importance, and vibration and light turned on. Every getter returns a constant.
 */
package com.daltavia.kit.network2.channel

import android.app.NotificationManager
import com.daltavia.kit.network2.type.IDownloadChild

class MediaChannel : IDownloadChild {
    override val id: String
        get() = "Media"
    override val name: String
        get() = "多媒体"
    override val description: String
        get() = "多媒体推送"
    override val importance: Int
        get() = NotificationManager.IMPORTANCE_HIGH
    override val enableVibration: Boolean
        get() = true
    override val enableLight: Boolean
        get() = true
}
