package com.obsatro.sdk.map.display.polyline

import com.obsatro.sdk.common.UniqueId

/**
 * Thrown when a polyline is used after it was removed from the map.
 */
public class PolylineNotFoundException(public val polylineId: UniqueId) :
    NoSuchElementException("Polyline with id $polylineId not found.")
