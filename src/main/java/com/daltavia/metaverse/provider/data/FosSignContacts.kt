/*
 * Lists the provider paths and registers them with a UriMatcher under AUTHORITY, using each
 * entry's ordinal as its match code so that find can map a match result back to an entry.
 * AUTHORITY is lateinit, so initProviderAuthUri must run before addUri.
 */
package com.daltavia.metaverse.provider.data

import android.content.Context
import android.content.UriMatcher

import com.daltavia.kit.helper.custom.FosHelper

/**
 * # 内容提供器相关常量
 *
 */
enum class FosSignContacts(val path: String) {

    /** 登入路径 */
    AUTH("auth"),

    /** 用户资料 */
    PROFILE("profile"),

    /** APP认证路径 */
    APP("appAuth"),

    /** APP认证的通配路径，# 匹配任意数字段 */
    APP_DIR("appAuth/#"),

    /** 登出 */
    LOGOUT("logout");

    companion object {

        /** 内容提供器地址 */
        lateinit var AUTHORITY: String

        /**
         * ## 初始化相关路径
         * 从 meta-data 读取，无 context 时使用默认地址
         */
        fun initProviderAuthUri(context: Context?) {
            if (context == null) {
                AUTHORITY = "com.daltavia.metaverse.sign"
                return
            }
            AUTHORITY = FosHelper.getMetaData(context, "fos_auth_provider")
        }

        /**
         * ## 创建 Uri 规则
         * 以枚举序号作为匹配码
         */
        fun addUri(matcher: UriMatcher) = entries.forEach {
            // Match codes follow declaration order, e.g. APP_DIR gets 3, so reordering entries
            // changes the codes.
            matcher.addURI(AUTHORITY, it.path, it.ordinal)
        }

        /** 索引查找枚举 */
        fun find(index: Int) = try {
            // An index outside the entries, such as UriMatcher.NO_MATCH (-1), throws here and
            // yields null.
            values()[index]
        } catch (error: Exception) {
            null
        }

    }

}
