/*
 * Base for module services that persist data in MMKV and serialize with Gson. init must run first,
 * because MMKV.initialize has to precede opening any instance. After that, mmkv() and gson() each
 * build their object once and cache it in the protected field. getStore pulls a typed dependency
 * from Koin.
 */
package com.daltavia.kit.component.store

import android.app.Application
import com.daltavia.kit.component.IFosModuleService
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.koin.java.KoinJavaComponent

abstract class AbstractFosStoreService : IFosModuleService {

    protected var mmkv: MMKV? = null
    protected var gson: Gson? = null

    abstract fun getStoreId(): String

    // Resolves the store from Koin; fails if it cannot be resolved
    protected inline fun <reified S> getStore(): S {
        return try {
            KoinJavaComponent.inject<S>(S::class.java).value
        } catch (e: Throwable) {
            // A Throwable thrown by the Koin lookup becomes null here, and the trailing !! then
            // throws a NullPointerException, so callers never see the original Koin error.
            null
        }!!
    }

    override fun isMultiProcess(): Boolean {
        return true
    }

    fun mmkv(): MMKV {
        // The first call opens the store in MULTI_PROCESS_MODE, and getStoreId() serves as both
        // the mmap ID and the crypt key. The apply block stores the instance so later calls return
        // the same one.
        return mmkv ?: MMKV.mmkvWithID(getStoreId(), MMKV.MULTI_PROCESS_MODE, getStoreId()).apply {
            mmkv = this
        }
    }

    fun gson(): Gson {
        // Subclasses customise serialization by overriding createGson. Its result is built on the
        // first call only and then reused.
        return gson ?: createGson().apply {
            gson = this
        }
    }

    open fun createGson(): Gson {
        return Gson()
    }

    override fun init(application: Application) {
        MMKV.initialize(application)
    }

    companion object {

        private const val TAG = "FosStoreService"
    }
}
