package com.obsatro.sdk.location.mapmatched

import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.navigation.TomTomNavigation

/**
 * Creates providers of map matched location updates based on the map matching results of [TomTomNavigation].
 * Map matched location provider enriches map matched location updates with predictions.
 * To receive location predictions you have to add a listener through [LocationProvider.addPredictionsUpdateListener] method.
 * You can also get the current location using the [LocationProvider.getLastKnownLocation] method.
 * It can be enabled and disabled by the methods [LocationProvider.enable] and [LocationProvider.disable].
 * When it is disabled, then no further notifications will be received.
 */
public object MapMatchedLocationProviderFactory {
    /**
     * Creates a new instance of map matched location provider.
     *
     * Example:
     *
     * ```
     * val locationProvider = MapMatchedLocationProviderFactory.create(navigation = navigation)
     * val locationListener = object : OnLocationUpdateListener { ... }
     * val predictionsListener = object : PredictionsUpdateListener { ... }
     *
     * locationProvider.addOnLocationUpdateListener(locationListener)
     * locationProvider.addPredictionsUpdateListener(predictionsListener)
     *
     * ```
     *
     * @param navigation The [TomTomNavigation] instance used to fetch location context information.
     * @param usePredictions Whether to receive updates of predictive locations (default is `true`).
     * @return [LocationProvider] - instance of map matched location provider.
     */
    public fun create(
        navigation: TomTomNavigation,
        usePredictions: Boolean = true,
    ): LocationProvider = MapMatchedLocationProvider(
        navigation = navigation,
        usePredictions = usePredictions,
    )
}
