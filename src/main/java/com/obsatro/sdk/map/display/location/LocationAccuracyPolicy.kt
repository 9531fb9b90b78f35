package com.obsatro.sdk.map.display.location

import com.obsatro.sdk.location.GeoLocation

/**
 * Decides whether a location is good enough to move the location marker with animation and to be
 * used for replanning.
 */
public fun interface LocationAccuracyPolicy {
    public fun checkLocation(location: GeoLocation): Boolean
}
