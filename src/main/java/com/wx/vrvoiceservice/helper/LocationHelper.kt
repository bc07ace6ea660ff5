/*
 * Holds the device's latest location in a process-wide singleton. init checks permissions on the
 * main coroutine scope and picks the best enabled provider for fine, low-power fixes with
 * altitude. It then subscribes a listener that overwrites location on each update and seeds
 * location from the network provider's last known fix. Callers read location directly and may see
 * null until a fix arrives.
 */
package com.wx.vrvoiceservice.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LocationHelper {

    companion object {
        private const val TAG = "LocationHelper"

        val instance by lazy {
            Holder.INSTANCE
        }
    }

    private object Holder {
        val INSTANCE = LocationHelper()
    }

    /**
     * Both fine and coarse permissions must be granted; the first missing one returns false.
     */
    private fun checkPermission(context: Context): Boolean {
        mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).forEach { p ->
            if (ActivityCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    var location: Location? = null

    fun init(context: Context) {
        // Each early return below ends the coroutine without logging and leaves location
        // unchanged.
        MainScope().launch {
            if (!checkPermission(context)) {
                return@launch
            }
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                ?: return@launch
            val criteria = Criteria().apply {
                accuracy = Criteria.ACCURACY_FINE
                isSpeedRequired = false
                isAltitudeRequired = true
                powerRequirement = Criteria.POWER_LOW
            }

            // Passing true limits the choice to enabled providers; null or blank means no provider
            // fits.
            val provider = locationManager.getBestProvider(criteria, true)
            if (provider == null || provider.isBlank()) {
                return@launch
            }
            if (!locationManager.isProviderEnabled(provider)) {
                return@launch
            }
            // A minimum interval of 300 ms and a distance of 0 let every reported fix reach the
            // listener. The initial value is read from NETWORK_PROVIDER whatever provider was
            // chosen, and it may be null.
            locationManager.requestLocationUpdates(provider, 300L, 0F, getLocationListener())
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            Log.i(TAG, "init: location = $location")
        }
    }

    private fun getLocationListener(): LocationListener {
        return object : LocationListener {
            override fun onLocationChanged(location: Location) {
                this@LocationHelper.location = location
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                //Deprecated in Java
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }
    }
}
