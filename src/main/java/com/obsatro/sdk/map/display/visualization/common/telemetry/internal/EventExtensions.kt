/*
 * Maps a telemetry Event to an FCD container. The when expression has only an else branch, so any
 * receiver throws IllegalArgumentException naming its class.
 */
package com.obsatro.sdk.map.display.visualization.common.telemetry.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Event
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence

internal fun Event.toFcdContainer(position: GeoPoint? = null): FCDSequence.FCDContainer = when (this) {
    else -> throw IllegalArgumentException("Unsupported event type: ${this::class}")
}
