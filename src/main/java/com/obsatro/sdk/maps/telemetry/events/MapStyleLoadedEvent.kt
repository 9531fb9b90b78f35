package com.obsatro.sdk.maps.telemetry.events

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/** Map style loaded event. */
data class MapStyleLoadedEvent(
    /** The timestamp the event was generated. */
    val timestamp: Long,
    /** The style uri. */
    val styleUri: String,
    /** Whether the style is dark or bright. */
    val isDarkStyle: Boolean,
    /** The style checksum. */
    val styleChecksum: String,
) : Event(Consent.Anonymized)
