package com.obsatro.sdk.maps.telemetry.events

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/** Event that is generated when the map has loaded. */
data class MapLoadedEvent(
    /** The timestamp the event was generated. */
    val timestamp: Long,
    /** The renderer type for the current map render call. */
    val rendererType: RendererType,
    /** The duration for map object creation. */
    val mapLoadingDuration: Long,
    /** The duration for map initialization. */
    val mapInitializationDuration: Long,
    /** The duration for total style loading duration. */
    val styleLoadingDuration: Long,
    /** The duration for total style load sequence. */
    val sceneReadyDuration: Long,
    /** The dpi of the root view. */
    val dpi: Int,
    /** The width of the map view. */
    val mapViewWidth: Int,
    /** The height of the map view. */
    val mapViewHeight: Int,
) : Event(Consent.Anonymized)
