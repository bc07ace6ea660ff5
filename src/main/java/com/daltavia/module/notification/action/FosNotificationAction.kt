/*
 * Maps intent action strings to notification actions.
 */
package com.daltavia.module.notification.action

enum class FosNotificationAction(val value: String) {
    SEARCH_APK_UPDATE("com.daltavia.store.apkupdate"),
    METAVERSE_UPDATE("com.daltavia.update.metaverse"),
    MESSAGE_NORMAL("com.daltavia.message.normal");

    companion object {
        fun findAction(action: String): FosNotificationAction? {
            // Exact string match; returns null when no constant matches.
            return values().firstOrNull {
                it.value == action
            }
        }
    }
}
