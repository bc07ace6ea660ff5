/*
 * Tracks which kind of network is active and pushes each change of that type to registered
 * listeners. The Activity overload ties the work to a delegate lifecycle: every resume re-reads
 * the state, registers for system updates and adds the own listener, every pause undoes that, and
 * destroy clears all listeners. The Context overload registers at once and leaves release to the
 * caller. System callbacks or connectivity broadcasts call refreshState, which reads the type on
 * IO and posts it on Main, and listeners hear only real changes. One of the init overloads must
 * run before listeners are added or removed.
 */
package com.daltavia.kit.component.delegate.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.kit.helper.app.AndroidVersion
import com.daltavia.kit.helper.receiver.FosBroadcastReceiver
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DelegateNetworkImpl : IDelegateNetwork {
    companion object {
        private const val TAG = "[Delegate]NetworkAct"
    }

    /**
     * Listener passed to the Activity overload. It is added on each resume, removed on each pause
     * and dropped on destroy.
     */
    private var selfListener: IDelegateNetworkListener? = null
    /**
     * Assigned only by the init overloads. Reading it before then throws, because it is lateinit.
     */
    private lateinit var clientListeners: MutableList<IDelegateNetworkListener>
    /**
     * Held weakly. Once the context is collected, fetchNetwork yields NONE and
     * releaseNetworkReceiver returns false.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Written by the init paths and, on Main, by postNetworkState. It is read by checkNetwork from
     * any caller thread, and volatile makes the last write visible there.
     */
    @Volatile
    private var state: NetworkState = NetworkState.NONE
    /**
     * A new scope is made by each initNetworkReceiver call, and releaseNetworkReceiver cancels it
     * and sets it to null. While it is null, refreshState launches nothing.
     */
    private var scope: CoroutineScope? = null


    override fun Activity.delegateInitNetwork(
        context: Context,
        listener: IDelegateNetworkListener,
        delegateLifecycle: IDelegateLifecycle
    ) {
        this@DelegateNetworkImpl.selfListener = listener
        this@DelegateNetworkImpl.clientListeners = mutableListOf()
        this@DelegateNetworkImpl.contextRef = WeakReference(context)
        // Seeds the state so that the first listener added gets a real value straight away.
        this@DelegateNetworkImpl.state = this@DelegateNetworkImpl.fetchNetwork()
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateResume(source: LifecycleOwner) {
                super.onDelegateResume(source)
                // Throws if the context was collected before this resume.
                val context = this@DelegateNetworkImpl.contextRef?.get()
                    ?: throw IllegalArgumentException("Context is null")
                // Re-read on resume because updates stop while paused, since pause releases the
                // registration.
                this@DelegateNetworkImpl.state = this@DelegateNetworkImpl.fetchNetwork()
                this@DelegateNetworkImpl.initNetworkReceiver(context)
                // Adding the own listener again hands it the current state at once. A repeat add
                // is skipped by addNetworkListener.
                this@DelegateNetworkImpl.selfListener?.apply {
                    this@DelegateNetworkImpl.addNetworkListener(this)
                }
            }

            override fun onDelegatePause(source: LifecycleOwner) {
                super.onDelegatePause(source)
                this@DelegateNetworkImpl.releaseNetworkReceiver()
                this@DelegateNetworkImpl.selfListener?.apply {
                    this@DelegateNetworkImpl.removeNetworkListener(this)
                }
            }

            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                // After destroy, a later resume would throw, because the context reference is
                // gone.
                this@DelegateNetworkImpl.selfListener = null
                this@DelegateNetworkImpl.clientListeners.clear()
                this@DelegateNetworkImpl.contextRef?.clear()
                this@DelegateNetworkImpl.contextRef = null
            }
        })
    }

    override fun Context.delegateInitNetwork(
        listener: IDelegateNetworkListener
    ) {
        this@DelegateNetworkImpl.clientListeners = mutableListOf()
        this@DelegateNetworkImpl.contextRef = WeakReference(this)
        this@DelegateNetworkImpl.state = this@DelegateNetworkImpl.fetchNetwork()
        this@DelegateNetworkImpl.initNetworkReceiver(this)
        this@DelegateNetworkImpl.addNetworkListener(listener)
        // Nothing in this overload ever releases the registration. The caller owns the
        // releaseNetworkReceiver call, as the warning says.
        Log.w(TAG, "delegateInitNetwork: 请自行控制 releaseNetworkReceiver() 释放资源 ---------------")
    }

    override fun addNetworkListener(listener: IDelegateNetworkListener) {
        // A repeat add returns early, so a listener hears the current state only on its first add.
        if (this@DelegateNetworkImpl.clientListeners.contains(listener)) return
        this@DelegateNetworkImpl.clientListeners.add(listener)
        // New listeners are called at once with the cached state, not only on the next change.
        listener.onNetworkChange(this@DelegateNetworkImpl.state)
    }

    override fun removeNetworkListener(listener: IDelegateNetworkListener) {
        this@DelegateNetworkImpl.clientListeners.remove(listener)
    }

    /**
     * Used only when neither callback branch applies. Each connectivity broadcast causes a fresh
     * read, and the intent's extras are ignored.
     */
    private val networkReceiver =
        object : FosBroadcastReceiver() {
            override fun getIntentFilter(): IntentFilter {
                return IntentFilter().apply {
                    addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                }
            }

            override fun onReceive(context: Context, intent: Intent) {
                this@DelegateNetworkImpl.refreshState()
            }
        }

    /**
     * Both available and lost just schedule a fresh read. The type comes from fetchNetwork, not
     * from the Network passed in.
     */
    private val networkCallbackImpl =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                this@DelegateNetworkImpl.refreshState()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                this@DelegateNetworkImpl.refreshState()
            }
        }

    override fun initNetworkReceiver(context: Context): Boolean {
        // Stays true in both callback branches and when registration is skipped. Only the
        // broadcast branch reports the result of register.
        var registered = true
        this@DelegateNetworkImpl.scope = CoroutineScope(Dispatchers.IO + Job())
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Registration is skipped entirely while the broadcast receiver reports itself registered.
        if (!this@DelegateNetworkImpl.networkReceiver.isRegister()) {
            if (AndroidVersion.isNougat()) {
                // Removing NOT_VPN from the request lets the callback fire for VPN networks as
                // well.
                connectivityManager.registerNetworkCallback(
                    NetworkRequest
                        .Builder()
                        .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                        .build(),
                    this@DelegateNetworkImpl.networkCallbackImpl
                )
            } else {
                if (AndroidVersion.isLollipop()) {
                    connectivityManager.registerNetworkCallback(
                        NetworkRequest
                            .Builder()
                            .build(),
                        this@DelegateNetworkImpl.networkCallbackImpl
                    )
                } else {
                    registered = this@DelegateNetworkImpl.networkReceiver.register(context)
                }
            }
        }
        return registered
    }

    override fun releaseNetworkReceiver(): Boolean {
        // Cancelling first stops refreshes still in flight from posting a state after release.
        this@DelegateNetworkImpl.scope?.cancel()
        this@DelegateNetworkImpl.scope = null
        // With no live context, nothing is unregistered and false is returned.
        return this@DelegateNetworkImpl.contextRef?.get()?.run {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The callback is unregistered when isLollipop is true. Otherwise the result of
            // unregistering the broadcast receiver is returned.
            if (AndroidVersion.isLollipop()) {
                connectivityManager.unregisterNetworkCallback(this@DelegateNetworkImpl.networkCallbackImpl)
                true
            } else this@DelegateNetworkImpl.networkReceiver.unregister()
        } ?: false
    }

    override fun checkNetwork(hasNetworkCall: () -> Unit, noNetworkCall: (() -> Unit)?) {
        // VPN and NONE both count as offline. For example, a VPN state runs noNetworkCall if one
        // is given and otherwise does nothing.
        val hasNetwork = when (this@DelegateNetworkImpl.state) {
            NetworkState.WIFI,
            NetworkState.CELLULAR,
            NetworkState.ETHERNET -> true
            else -> false
        }
        if (hasNetwork) hasNetworkCall.invoke() else noNetworkCall?.invoke()
    }

    private fun fetchNetwork(): NetworkState {
        val context = this@DelegateNetworkImpl.contextRef?.get() ?: return NetworkState.NONE
        // Any exception thrown while querying yields NONE instead of propagating.
        return runCatching {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (AndroidVersion.isMarshmallow()) {
                // These early returns leave fetchNetwork itself, because runCatching is inline.
                val netWork = connectivityManager.activeNetwork ?: return NetworkState.NONE
                val networkCapabilities = connectivityManager.getNetworkCapabilities(netWork)
                    ?: return NetworkState.NONE
                // Checks run in order, so a network with both WIFI and VPN transports is reported
                // as WIFI.
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        NetworkState.WIFI
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        NetworkState.CELLULAR
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        NetworkState.ETHERNET
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                        NetworkState.VPN
                    }
                    else -> NetworkState.NONE
                }
            } else {
                @Suppress("DEPRECATION")
                when (connectivityManager.activeNetworkInfo?.type) {
                    ConnectivityManager.TYPE_MOBILE -> NetworkState.CELLULAR
                    ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
                    ConnectivityManager.TYPE_ETHERNET -> NetworkState.ETHERNET
                    else -> NetworkState.NONE
                }
            }
        }.getOrDefault(NetworkState.NONE)
    }

    private fun refreshState() {
        // The read runs on IO, and the post switches to Main, so the state and listeners are
        // updated there.
        this@DelegateNetworkImpl.scope?.launch(Dispatchers.IO) {
            val networkState = this@DelegateNetworkImpl.fetchNetwork()
            withContext(Dispatchers.Main) {
                this@DelegateNetworkImpl.postNetworkState(networkState)
            }
        }
    }

    private fun postNetworkState(
        networkState: NetworkState
    ) {
        // Example: with state WIFI, a fetched WIFI does nothing. A fetched CELLULAR stores
        // CELLULAR and calls each listener with it.
        if (networkState == this@DelegateNetworkImpl.state) return
        this@DelegateNetworkImpl.state = networkState
        this@DelegateNetworkImpl.clientListeners.forEach { l ->
            l.onNetworkChange(networkType = this@DelegateNetworkImpl.state)
        }
    }
}
