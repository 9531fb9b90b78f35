package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult

/**
 * A listener that is notified about every map-matched location.
 */
public fun interface LocationMapMatchedListener {

    /**
     * Called when a location has been map matched.
     *
     * @param mapMatchingResult The result of the map matching.
     */
    public fun onLocationMapMatched(mapMatchingResult: MapMatchingResult)
}
