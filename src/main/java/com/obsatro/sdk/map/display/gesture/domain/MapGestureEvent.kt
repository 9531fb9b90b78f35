package com.obsatro.sdk.map.display.gesture.domain

/**
 * A click gesture resolved to the geographic position it happened at.
 */
internal interface MapGestureEvent
