/*
 * Keeps one shared LiveData event channel per string key and delivers only messages sent after an
 * observer subscribes. Senders call message or postMessage, which bump a version counter before
 * setting the value. observe wraps each observer in ProxyObserver, which remembers the version at
 * subscription and drops any value not newer, so a value set earlier is not replayed. When an
 * owner is destroyed, the channel is dropped from the map if it has no observers left.
 */
package com.daltavia.kit.helper.event

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

object FosEvent {

    /**
     * Concurrent map, so lookups and inserts from several threads do not corrupt it.
     */
    private val liveDataMap: ConcurrentHashMap<String, LiveData<*>> = ConcurrentHashMap()

    /**
     * get event live data
     *
     * @param <T> message type
     * @param key event key
     * @return event live data
     */
    fun <T> with(key: String): FosEventLiveData<T> {
        // The cast to T is unchecked, so one key must always be used with the same message type.
        val eventLiveData = liveDataMap[key]
        return if (eventLiveData is FosEventLiveData<*>) {
            eventLiveData as FosEventLiveData<T>
        } else {
            // A missing or removed key gets a fresh channel with version 0 and no value.
            FosEventLiveData<T>(key)
                .also { liveDataMap[key] = it }
        }
    }

    class FosEventLiveData<T>(private val eventName: String) : MutableLiveData<T>() {


        /**
         * Counts messages sent; ProxyObserver compares against it to tell new values from a
         * replay.
         */
        internal var version: Int = 0

        fun message(message: T) {
            version++
            setValue(message)
        }

        /**
         * version is raised at once but the value arrives later, so an observer added in between
         * never sees it.
         */
        fun postMessage(message: T) {
            version++
            postValue(message)
        }

        @MainThread
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The entry is removed only if the channel has no observers at that
                        // moment.
                        val liveData: LiveData<*>? = liveDataMap[eventName]
                        liveData?.takeIf { !it.hasObservers() }?.apply {
                            liveDataMap.remove(eventName)
                        }
                    }
                }
            })
            super.observe(owner, ProxyObserver(this, observer))
        }

        class ProxyObserver<T>(
            private val liveData: FosEventLiveData<T>,
            private val observer: Observer<in T>
        ) : Observer<T> {

            /**
             * Captured when observe is called, so the value already present is at this version and
             * gets skipped.
             */
            private var lastVersion: Int = liveData.version

            override fun onChanged(data: T) {
                // Several postMessage calls merged into one delivery still pass, since version
                // only grows.
                if (lastVersion >= liveData.version) {
                    return
                } else {
                    lastVersion = liveData.version
                    observer.onChanged(data)
                }
            }
        }
    }
}
