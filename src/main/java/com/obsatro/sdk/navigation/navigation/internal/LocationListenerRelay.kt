/*
 * Subscribes itself to the provider when it is built and unsubscribes in close.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.Location
import com.obsatro.sdk.location.LocationProvider
import com.obsatro.sdk.location.OnLocationUpdateListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Listener relay that forwards location updates of the given provider to its listeners and
 * clears all of them when closed.
 */
internal class LocationListenerRelay(
    locationProvider: LocationProvider,
) : OnLocationUpdateListener, AutoCloseable {

    /**
     * This is mutable, and close unsubscribes from whichever provider is set at that moment, which
     * may not be the one registered in init.
     */
    var locationProvider: LocationProvider = locationProvider
    /**
     * Copy-on-write set, so each dispatch loop iterates a snapshot, listeners may change during
     * dispatch, and a duplicate add is ignored.
     */
    val listeners = CopyOnWriteArraySet<OnLocationUpdateListener>()

    /**
     * Registration happens before any listener can be added, so early updates reach an empty set
     * and are dropped.
     */
    init {
        this.locationProvider.addOnLocationUpdateListener(this)
    }
    override fun close() {
        locationProvider.removeOnLocationUpdateListener(this)
        listeners.clear()
    }

    override fun onLocationUpdate(location: GeoLocation) {
        for (listener in listeners) {
            listener.onLocationUpdate(location)
        }
    }

    override fun onLocationUpdate(location: Location) {
        for (listener in listeners) {
            listener.onLocationUpdate(location)
        }
    }
}
