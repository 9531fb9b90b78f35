package com.obsatro.sdk.map.display.gesture.domain

/**
 * A click on the map that no marker, route or other map object took, and that is passed on to the
 * map's own click listeners.
 */
internal interface UnconsumedMapGestureEvent
