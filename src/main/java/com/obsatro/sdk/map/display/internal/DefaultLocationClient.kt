/*
 * Forwards location marker requests to the engine map, which is read from the holder on every call
 * rather than stored. Enabling shows the marker and places it at once, updates move it with or
 * without animation, and disabling only hides it, leaving its position as it was.
 */
package com.obsatro.sdk.map.display.internal

import android.net.Uri
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.location.HaloOptions
import com.obsatro.sdk.map.display.location.LocationMarker
import com.obsatro.sdk.map.display.location.domain.LocationClient
import com.obsatro.sdk.map.display.location.domain.LocationEvent
import com.obsatro.sdk.maps.display.engine.Coordinate
import com.obsatro.sdk.maps.display.engine.MapHolder
import kotlin.time.Duration

/**
 * Draws the location marker with the engine map. Marker clicks are reported by the rendered
 * feature service, which publishes them on the location messenger.
 */
internal class DefaultLocationClient(
    private val mapHolder: MapHolder,
    private val locationEventPublisher: EventPublisher<LocationEvent>,
) : LocationClient {

    /**
     * The engine moves the marker from location to location itself, without predictions.
     */
    override val supportsPredictions: Boolean = false

    override fun enableLocationMarker(marker: LocationMarker) {
        mapHolder.map.isLocationMarkerVisible = true
        // A zero duration places the marker at its position at once instead of sliding it there.
        updateLocationMarker(marker, Duration.ZERO)
    }

    override fun disableLocationMarker(marker: LocationMarker) {
        mapHolder.map.isLocationMarkerVisible = false
    }

    override fun updateLocationMarker(marker: LocationMarker, duration: Duration) {
        // With no location the call changes nothing, so enabling a marker that has none only makes
        // it visible.
        val location = marker.location ?: return
        // A missing course keeps the course the engine already shows. An animated marker moves
        // over the given duration, for example 1.5 s becomes 1500 ms, while 0 makes it jump.
        mapHolder.map.setLocationMarkerPosition(
            Coordinate(location.position.latitude, location.position.longitude),
            location.course?.inDegrees() ?: mapHolder.map.locationMarkerCourse,
            if (marker.isAnimated) duration.inWholeMilliseconds else 0L,
        )
    }

    override fun updateLocationMarkerHaloProperties(haloOptions: HaloOptions) {
        mapHolder.map.setLocationMarkerHalo(haloOptions.color, haloOptions.haloRadius, haloOptions.strokeWidth)
    }

    override fun setLaneLevelVisible(visible: Boolean) {
        mapHolder.map.setLocationMarkerLaneLevel(visible)
    }

    override fun setLocationMarkerModel(modelUri: Uri, magnification: Double) {
        mapHolder.map.setLocationMarkerModel(modelUri.toString(), magnification)
    }
}
