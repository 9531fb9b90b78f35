package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.locationcontext.LocationContext

/**
 * A listener that is notified when the location context changes.
 */
public fun interface LocationContextUpdatedListener {

    /**
     * Called when the location context has been updated.
     *
     * @param locationContext The current location context.
     */
    public fun onLocationContextUpdated(locationContext: LocationContext)
}
