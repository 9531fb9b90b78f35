package com.obsatro.sdk.map.display.map.domain

/**
 * A step of the map's start-up.
 */
internal sealed interface MapEvent
