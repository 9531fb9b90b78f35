package com.obsatro.sdk.location

import android.content.Context
import com.obsatro.sdk.location.android.AndroidLocationProvider
import com.obsatro.sdk.location.android.AndroidLocationProviderConfig

/**
 * Creates the default [LocationProvider], which takes its locations from the device's
 * [android.location.LocationManager] (GPS, and the network provider where available).
 */
object DefaultLocationProviderFactory {

    /**
     * Creates a provider of device locations. Updates are requested on the looper of the thread
     * that calls [LocationProvider.enable], and listeners are called on that thread.
     *
     * @param context the context used to reach the location service.
     * @param androidLocationProviderConfig the update interval settings.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    @JvmOverloads
    fun create(
        context: Context,
        androidLocationProviderConfig: AndroidLocationProviderConfig = AndroidLocationProviderConfig(),
    ): LocationProvider = AndroidLocationProvider(
        context = context,
        config = androidLocationProviderConfig,
    )
}
