/*
 * Persists app-wide settings as key-value pairs through the FosStore base, which is built on an
 * MMKV instance and Gson. Each setting has a reader that passes a fixed default to the base reader
 * and a writer that passes on the Boolean returned by setBool or setString. Properties at the end
 * wrap the same readers and writers. Key strings are literals repeated in each reader and writer,
 * so both sides must change together.
 */
package com.daltavia.service.store

import com.daltavia.kit.component.store.FosStore
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class AppConfigStore(
    mmkv: MMKV,
    gson: Gson
) : FosStore(mmkv, gson) {

    /**
     * 是否初始化权限
     */
    fun isAfterPermission(): Boolean {
        // Reads false until setAfterPermission(true) has been stored.
        return getBool("isAfterPermission", false)
    }

    fun setAfterPermission(value: Boolean): Boolean {
        return setBool("isAfterPermission", value)
    }

    /**
     * 账号手机
     * @return phone
     */
    fun getAccountPhone(): String {
        // Returns an empty string until a phone is stored; the String return type rules out null.
        return getString("accountPhone", "")
    }

    fun setAccountPhone(value: String): Boolean {
        return setString("accountPhone", value)
    }


    /**
     * 是否首次DialogUpdate
     */
    fun isAlertUpdate(): Boolean {
        // Defaults to true, unlike isAfterPermission, so a fresh store reports true until
        // setAlertUpdate(false) is written.
        return getBool("isAlertUpdate", true)
    }

    fun setAlertUpdate(value: Boolean): Boolean {
        return setBool("isAlertUpdate", value)
    }

    /**
     * 自动更新
     */
    fun isAutoUpdate(): Boolean {
        // Defaults to true, as does the notification switch below.
        return getBool("isAutoUpdate", true)
    }

    fun setAutoUpdate(value: Boolean): Boolean {
        return setBool("isAutoUpdate", value)
    }

    /**
     * 是否开启通知
     */
    fun isAlertNotification(): Boolean {
        return getBool("isAlertNotification", true)
    }

    fun setAlertNotification(value: Boolean): Boolean {
        return setBool("isAlertNotification", value)
    }

    /**
     * 语音是否穿透
     */
    fun voicePenetration(): String {
        // Stored under suspension_penetration, a key unrelated to the method name; the setter
        // below writes the same key.
        return getString("suspension_penetration", "")
    }

    fun setVoicePenetration(value: String): Boolean {
        return setString("suspension_penetration", value)
    }

    /**
     * 初始化语言切换
     */
    fun initChangLanguage(): Boolean {
        // Defaults to false.
        return getBool("changLanguage", false)
    }

    fun setChangLanguage(value: Boolean): Boolean {
        return setBool("changLanguage", value)
    }


    /********************* 设备信息  ********************/

    /**
     * 设置deviceToken
     */
    fun setUmengDeviceToken(value: String): Boolean {
        // Shares the deviceToken key with the getter below, which returns an empty string when
        // nothing is stored.
        return setString("deviceToken", value)
    }

    /**
     * 获取deviceToken
     */
    fun getUmengDeviceToken(): String {
        return getString("deviceToken", "")
    }

    /**
     * 自动播放
     */
    fun setAutoPlayVideo(value: Boolean): Boolean {
        return setBool("isAutoPlayVideo", value)
    }

    /**
     * Defaults to false, so auto play stays off until enabled.
     */
    fun isAutoPlayVideo() = getBool("isAutoPlayVideo", false)

    /**
     * 设置服务地址
     */
    fun setHost(value: String): Boolean {
        // This is the only writer for FosHost; the host property reads that key directly because
        // there is no getter function.
        return setString("FosHost", value)
    }

    // the same settings read and written as properties by the callers
    @get:JvmName("accountPhone") @set:JvmName("accountPhone")
    var accountPhone: String get() = getAccountPhone(); set(value) { setAccountPhone(value) }
    @get:JvmName("afterPermission") @set:JvmName("afterPermission")
    var afterPermission: Boolean get() = isAfterPermission(); set(value) { setAfterPermission(value) }
    @get:JvmName("changLanguage") @set:JvmName("changLanguage")
    var changLanguage: Boolean get() = initChangLanguage(); set(value) { setChangLanguage(value) }
    /**
     * The JvmName annotations give the accessors JVM names that differ from the explicit
     * functions; without them, this getter would compile to isAlertUpdate(), the same JVM
     * signature as the function above.
     */
    @get:JvmName("alertUpdate") @set:JvmName("alertUpdate")
    var isAlertUpdate: Boolean get() = isAlertUpdate(); set(value) { setAlertUpdate(value) }
    @get:JvmName("autoUpdate") @set:JvmName("autoUpdate")
    var isAutoUpdate: Boolean get() = isAutoUpdate(); set(value) { setAutoUpdate(value) }
    @get:JvmName("alertNotification") @set:JvmName("alertNotification")
    var isAlertNotification: Boolean get() = isAlertNotification(); set(value) { setAlertNotification(value) }
    @get:JvmName("autoPlayVideo") @set:JvmName("autoPlayVideo")
    var isAutoPlayVideo: Boolean get() = isAutoPlayVideo(); set(value) { setAutoPlayVideo(value) }
    /**
     * Reads FosHost with an empty default, matching the key that setHost writes.
     */
    @get:JvmName("host") @set:JvmName("host")
    var host: String get() = getString("FosHost", ""); set(value) { setHost(value) }

    /**
     * Supplies the tag string that the FosStore base requires.
     */
    override fun getTag(): String {
        return "AppConfig"
    }
}
