/*
 * Tracks the device's current network type and pushes each change to registered listeners. init
 * obtains the ConnectivityManager and, depending on API level, either registers a network callback
 * or calls register for broadcasts; both paths end in refreshState, which waits, reads the state
 * on an IO coroutine and hands it to postNetworkState on the main thread. The last dispatched
 * value is kept in state so unchanged readings are dropped. init must run before release.
 */
package com.daltavia.service.receiver.network

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.delegate.network.NetworkState.CELLULAR
import com.daltavia.kit.component.delegate.network.NetworkState.ETHERNET
import com.daltavia.kit.component.delegate.network.NetworkState.NONE
import com.daltavia.kit.component.delegate.network.NetworkState.VPN
import com.daltavia.kit.component.delegate.network.NetworkState.WIFI
import com.daltavia.kit.component.receiver.network.OnNetworkListener
import com.daltavia.kit.helper.app.AndroidVersion
import com.daltavia.kit.helper.receiver.FosBroadcastReceiver

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 网络状态监听
 */
class NetworkReceiver : FosBroadcastReceiver() {
    companion object {
        private const val TAG = "NetworkReceiver"
    }

    /**
     * Holds the application so release can check it is still reachable before unregistering; being
     * lateinit, reading it in release before init throws.
     */
    private lateinit var weakReference: WeakReference<Context>
    private val listener = mutableListOf<OnNetworkListener>()

    private lateinit var connectivityManager: ConnectivityManager

    /**
     * Written by addNetworkListener on its caller's thread and by postNetworkState on the main
     * thread; volatile makes each write visible to the other.
     */
    @Volatile
    private var state = NONE
    private val job = Job()
    /**
     * Coroutines started by refreshState run here on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * The broadcast's contents are not read; any connectivity broadcast only triggers a fresh read
     * of the current state.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        refreshState()
    }

    override fun getIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
    }

    /**
     * 延迟 500ms 后读取网络状态，并在主线程分发
     */
    private fun refreshState() {
        // Each trigger launches its own coroutine, so a burst of broadcasts or callbacks gives
        // several reads; postNetworkState drops those that repeat the stored value.
        scope.launch(Dispatchers.IO) {
            // Waiting lets a handover, such as Wi-Fi to mobile data, settle before the active
            // network is queried.
            delay(500)
            val networkState = getNetworkState()
            // Listeners are always invoked on the main thread.
            withContext(Dispatchers.Main) {
                postNetworkState(networkState)
            }
        }
    }

    /**
     * 在 Application 初始化
     */
    fun init(application: Application) {
        // This field is declared below but initialized at construction, so the callback object
        // already exists whenever init runs.
        weakReference = WeakReference(application)
        //系统服务
        connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        //Android 7.0 以上
        if (AndroidVersion.isNougat()) {
            // Removing NOT_VPN from the default request lets VPN networks match too, so their
            // arrival or loss also triggers refreshState.
            val request = NetworkRequest.Builder()
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build()
            connectivityManager.registerNetworkCallback(request, connectivityNetworkCallback)
        } else if (AndroidVersion.isLollipop()) {
            val request = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(request, connectivityNetworkCallback)
        } else {
            // Below Lollipop no callback is registered; register(application) is used instead, and
            // release mirrors this split with unregister.
            register(application)
        }
    }

    /**
     * Android 5.0 以上使用的网络回调
     */
    private val connectivityNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        //当网络可用的时候首先调用这个方法
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Neither callback looks at which network changed; both only schedule a delayed
            // re-read of the active network.
            refreshState()
        }

        /**
         * 当网络断开连接或者无法满足我们的 requrest 要求的时候，调用这个方法
         * 注意如果是 wifi 切换到数据流量这个方法不会立即被调用，因为网络切换需要时间
         */
        override fun onLost(network: Network) {
            super.onLost(network)
            refreshState()
        }
    }

    fun addNetworkListener(listener: OnNetworkListener) {
        if (this.listener.contains(listener)) return
        this.listener.add(listener)
        // The new listener gets the current state at once; because this also overwrites state, a
        // later refresh reading the same value is not sent to earlier listeners.
        state = getNetworkState()
        listener.onNetworkChange(state)
    }

    fun removeNetworkListener(listener: OnNetworkListener) {
        this.listener.remove(listener)
    }

    /**
     * 分发广播
     */
    internal fun postNetworkState(state: NetworkState) {
        // Drops a reading equal to the stored one, e.g. two WIFI reads in a row notify listeners
        // once.
        if (state == this.state) return
        this.state = state
        listener.forEach {
            it.onNetworkChange(this.state)
        }
    }

    fun getNetworkState(): NetworkState {
        // If init has not run, the lateinit connectivityManager throws inside this try and the
        // result is NONE.
        try {
            // 检测API是不是小于23，因为到了API 23 该方法才可用
            if (AndroidVersion.isMarshmallow()) {
                //当前激活的网络
                val net = connectivityManager.activeNetwork ?: return NONE
                //向CONNECTIVITY_SERVICE请求，当前激活的网络信息
                val capabilities = connectivityManager.getNetworkCapabilities(net)
                //如果Network信息不存在
                return if (capabilities == null) {
                    NONE
                } else {
                    // Order sets priority: capabilities with both WIFI and VPN transports report
                    // WIFI; VPN wins only when none of the other three transports is present.
                    when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CELLULAR
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ETHERNET
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> VPN
                        else -> NONE
                    }
                }
            } else {
                // Android 6.0 以下版本
                return when (connectivityManager.activeNetworkInfo?.type) {
                    // A null active network and any unlisted type, including VPN, map to NONE on
                    // this path.
                    ConnectivityManager.TYPE_MOBILE -> CELLULAR
                    ConnectivityManager.TYPE_WIFI -> WIFI
                    ConnectivityManager.TYPE_ETHERNET -> ETHERNET
                    else -> NONE
                }
            }
        } catch (e: Exception) {
            // Any failure while querying yields NONE rather than propagating to the caller.
            e.printStackTrace()
            return NONE
        }
    }


    fun release() {
        // Listeners are cleared first so nothing is dispatched to them during or after teardown.
        listener.clear()
        if (weakReference.get() != null) {
            // Uses the same API-level split as init, where Nougat and Lollipop both registered the
            // callback.
            if (AndroidVersion.isLollipop()) {
                connectivityManager.unregisterNetworkCallback(connectivityNetworkCallback)
            } else {
                unregister()
            }
        }
        // Clearing makes a second release skip unregistering, since get() then returns null.
        weakReference.clear()
    }
}
