/*
 * Resolves service objects for subclasses: a map keyed by class name first, then Koin, then a
 * fallback built by reflection that is cached in the map.
 */
package com.daltavia.kit.component

import android.app.Application
import android.util.Log

import org.koin.java.KoinJavaComponent

abstract class AbstractFosService {

    /**
     * Only fallback instances are stored here; objects resolved from Koin are looked up again on
     * each call.
     */
    protected val serviceMap: MutableMap<String, Any> = mutableMapOf()
    abstract fun init(application: Application)

    //如果当前FosService 没有存储需要的对象，则从koin中获取
    protected inline fun <reified S> getStoreService(): S {
        val clazzName = S::class.java.name
        val any = serviceMap[clazzName] ?: kotlin.run {
            val obj = runCatching<Any> {
                // Reading value resolves at once, so a missing definition throws inside
                // runCatching and yields null.
                KoinJavaComponent.inject<Any>(S::class.java).value
            }.getOrNull()

            if (obj == null) {
                Log.e("[Fos]", "getService: $clazzName is null ,use empty service.")
                (S::class.java.getDeclaredConstructor().newInstance() as Any).also {
                    serviceMap[clazzName] = it
                }
            } else {
                obj
            }
        }
        return any as S
    }

    protected inline fun <reified S> getService(emptyClazz: Class<out S>): S {
        val clazzName = S::class.java.name
        return serviceMap[clazzName] as S? ?: kotlin.run {
            val obj: S? = runCatching {
                KoinJavaComponent.inject<S>(S::class.java).value
            }.getOrNull()
            if (obj == null) {
                Log.e("[Fos]", "getService: $clazzName is null ,use empty service.")
                // Stored under the name of S, not emptyClazz, so later calls for S return this
                // instance.
                emptyClazz.getDeclaredConstructor().newInstance().apply {
                    serviceMap[clazzName] = this as Any
                }
            } else
                obj
        }
    }
}
