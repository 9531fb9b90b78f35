package com.obsatro.sdk.navigation.mapmatching.common.telemetry.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Event
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence.FCDContainer
import com.obsatro.sdk.navigation.telemetry.internal.toFcdContainer as toNavigationFcdContainer

/**
 * Packs a map-matching event into a container, as navigation events are.
 */
internal fun Event.toFcdContainer(position: GeoPoint?): FCDContainer = toNavigationFcdContainer(position)
