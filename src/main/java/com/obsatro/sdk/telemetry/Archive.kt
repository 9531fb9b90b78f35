package com.obsatro.sdk.telemetry

import com.obsatro.sdk.location.GeoPoint
import kotlin.reflect.KClass

/**
 * Defines the protocol used by a [TransportLayer] to convert [Event]s into
 * [TransportMessage]s
 */
internal interface Archive {
    /**
     * List of [Event] types understood by the [Archive] of this [TransportLayer]
     */
    val supportedEventTypes: Set<KClass<out Event>>

    /**
     * Encodes the provided [events] list to a list of [TransportMessage]s.
     * Optionally a [lastKnownPosition] may be provided to use in case the position
     * for any of the events is not available.
     */
    fun encode(events: List<Event>, lastKnownPosition: GeoPoint? = null): List<TransportMessage>
}
