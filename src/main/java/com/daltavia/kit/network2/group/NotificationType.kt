/*
 * Supplies notification ids per notification kind. A constant with a fixed id returns it
 * unchanged; a constant marked -1 draws a random id from its own numeric band.
 */
package com.daltavia.kit.network2.group

import kotlin.random.Random
import kotlin.random.nextInt

enum class NotificationType(private val notificationId: Int) {
    APP_DOWNLOAD(10),//普通APK下载
    MEDIA_DOWNLOAD(-1),//多媒体下载
    NORMAL_MESSAGE(-1)//普通消息
    ;

    /**
     * APP_DOWNLOAD always returns 10. MEDIA_DOWNLOAD returns a random value from 10000 to 20000
     * inclusive. NORMAL_MESSAGE returns one from 30000 to Int.MAX_VALUE - 1.
     */
    fun createNotificationId(): Int {

        var notificationIdTemp = notificationId
        if (notificationId == -1) {
            when (ordinal) {
                MEDIA_DOWNLOAD.ordinal -> {
                    notificationIdTemp =
                        Random.nextInt(IntRange(RANDOM_DOWNLOAD_ID_START, RANDOM_APK_ID_START))
                }
                APP_DOWNLOAD.ordinal -> {
                    notificationIdTemp =
                        Random.nextInt(IntRange(RANDOM_APK_ID_START, RANDOM_MESSAGE_ID_START))
                }
                else -> {
                    notificationIdTemp =
                        Random.nextInt(IntRange(RANDOM_MESSAGE_ID_START, Integer.MAX_VALUE - 1))
                }
            }
        }
        return notificationIdTemp
    }

    /**
     * These bounds split the random ids into bands by kind, so ids drawn for different kinds land
     * in separate ranges.
     */
    companion object {
        private const val RANDOM_DOWNLOAD_ID_START = 10000
        private const val RANDOM_APK_ID_START = 20000
        private const val RANDOM_MESSAGE_ID_START = 30000
    }
}
