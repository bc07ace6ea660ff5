package com.daltavia.kit.helper.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import java.util.Locale

/**
 * The phone's area from network location: latitude, longitude and the province found for them.
 */
class LocationNetLiveData : LiveData<LocationNetLiveData.Area>() {

    data class Area(val latitude: Double, val longitude: Double, val province: String?)

    enum class State { NEED_PERMISSION, NO_PROVIDER, STARTED }

    /**
     * The permissions network location needs.
     */
    val needPermission: List<String> = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private var locationManager: LocationManager? = null
    private var geocoder: Geocoder? = null

    private val listener = LocationListener { location -> Thread { postValue(location.toArea()) }.start() }

    /**
     * Starts updates from the network provider; [callback] tells whether they started or why not.
     * Callable from any thread: [callback] and the updates arrive on the main looper, where the
     * caller may ask for the permissions.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(context: Context, onState: (State) -> Unit) {
        val callback: (State) -> Unit = { state -> Handler(Looper.getMainLooper()).post { onState(state) } }
        if (needPermission.none { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(State.NEED_PERMISSION)
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (manager == null || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            callback(State.NO_PROVIDER)
            return
        }
        locationManager = manager
        geocoder = Geocoder(context.applicationContext, Locale.getDefault())
        manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)?.let { postValue(it.toArea()) }
        manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60_000L, 1000f, listener, Looper.getMainLooper())
        callback(State.STARTED)
    }

    fun stopLocationUpdates() {
        locationManager?.removeUpdates(listener)
        locationManager = null
    }

    @Suppress("DEPRECATION")
    private fun Location.toArea(): Area {
        val province = runCatching {
            geocoder?.getFromLocation(latitude, longitude, 1)?.firstOrNull()?.adminArea
        }.getOrNull()
        return Area(latitude, longitude, province)
    }
}
