package com.obsatro.sdk.map.display.traffic.domain

/**
 * A gesture on traffic incidents drawn on the map.
 */
internal interface TrafficIncidentGestureEvent
