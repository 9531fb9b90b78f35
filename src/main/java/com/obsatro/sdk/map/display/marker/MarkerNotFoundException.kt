package com.obsatro.sdk.map.display.marker

import com.obsatro.sdk.common.UniqueId

/**
 * Thrown when a marker is used after it was removed from the map.
 */
public class MarkerNotFoundException(public val markerId: UniqueId) :
    NoSuchElementException("Marker with id $markerId not found.")
