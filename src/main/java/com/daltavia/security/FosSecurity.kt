/*
 * Exposes values held by the native FosSecurity library through one shared instance; each getter
 * is an external JNI call, with no caching in Kotlin.
 */
package com.daltavia.security

import com.daltavia.security.data.OSSData
import com.daltavia.security.data.SecurityResult

class FosSecurity {

    companion object {
        /**
         * Declared above instance, so the library is loaded before Holder builds the object that
         * owns the external methods.
         */
        init {
            System.loadLibrary("FosSecurity")
        }

        /**
         * Renamed because the property's default JVM getter would be getInstance(), which clashes
         * with the function below.
         */
        @get:JvmName("instanceValue")
        val instance: FosSecurity = Holder.INSTANCE
        fun getInstance() = instance
    }

    private object Holder {
        val INSTANCE: FosSecurity by lazy {
            FosSecurity()
        }
    }

    external fun getVersion(): String

    external fun getDefaultSmsCode(): String

    external fun getDomainName(isOverseas: Boolean): String

    external fun getVodEndPoint(): String

    external fun getWxAppSecretKey(): String

    external fun getWxPayKey(): String

    external fun getUmengMessagesecret(): String

    external fun getUmengChannel(): String

    external fun getUmengKey(): String

    external fun getGoogleServerClientId(): String

    external fun getOssPath(isVip: Boolean, isOverseas: Boolean): String

    external fun getOSSData(isOverseas: Boolean): OSSData

    external fun getQQKey(): String

    external fun getQQAppId(): String

    external fun getTwitterKey(): String

    external fun getTwitterSecret(): String

    external fun verifyApp(): SecurityResult

    external fun getOverSeasToken(): String

    // the same values read as properties by the callers
    @get:JvmName("defaultSmsCode") val defaultSmsCode get() = getDefaultSmsCode()
    /**
     * As with instance, JvmName keeps these getters from clashing with the external functions of
     * the same JVM name, and each read calls native code again.
     */
    @get:JvmName("wxPayKey") val wxPayKey get() = getWxPayKey()
    @get:JvmName("googleServerClientId") val googleServerClientId get() = getGoogleServerClientId()
    @get:JvmName("twitterKey") val twitterKey get() = getTwitterKey()
    @get:JvmName("twitterSecret") val twitterSecret get() = getTwitterSecret()
}
