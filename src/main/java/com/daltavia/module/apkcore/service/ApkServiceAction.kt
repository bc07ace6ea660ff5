package com.daltavia.module.apkcore.service

/**
 * The actions the download services take, carried as the Intent action.
 */
enum class ApkServiceAction(val value: String) {
    DOWNLOAD("com.daltavia.module.apkcore.action.DOWNLOAD"),
    ACTION_CHECK_SELF_VERSION("com.daltavia.module.apkcore.action.CHECK_SELF_VERSION");

    companion object {
        fun find(action: String): ApkServiceAction? = values().firstOrNull { it.value == action }
    }
}
