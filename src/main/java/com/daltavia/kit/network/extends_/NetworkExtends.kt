package com.daltavia.kit.network.extends_

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltavia.kit.network.data.livedata.Event
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Call

/**
 * The one setting that points every API host at another server, e.g. "http://127.0.0.1:8080/".
 * Unset, the hosts written in the code are used.
 */
const val API_HOST_PROPERTY = "fos.api.host"

/**
 * Keeps the path of this host (e.g. "/api/uc/") and takes scheme, address and port from the
 * setting [API_HOST_PROPERTY] when it is set.
 */
fun String.extHost(): String {
    val target = System.getProperty(API_HOST_PROPERTY)?.toHttpUrlOrNull() ?: return this
    val host = toHttpUrlOrNull() ?: return this
    return host.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
}

fun Call<*>.extUrl(): String? = runCatching { request().url.toString() }.getOrNull()

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * Sends the current data again as a new, unhandled Event, so observers see it once more.
 */
fun <T> MutableLiveData<Event<T>>.notifyEventObserver() {
    val event = value ?: return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        value = Event(event.data)
    } else {
        postValue(Event(event.data))
    }
}

/**
 * Calls back only with data no observer has handled yet.
 */
fun <T> LiveData<out Event<T>>.observerEvent(owner: LifecycleOwner, callback: (data: T) -> Unit) {
    observe(owner) { event ->
        event?.getDataIfNotHandled()?.let { callback.invoke(it) }
    }
}
