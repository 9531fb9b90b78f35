/*
 * An event published right after a new location context is stored on the session snapshot.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.locationcontext.LocationContext

internal data class LocationContextUpdated(val locationContext: LocationContext) : BaseEvent()
