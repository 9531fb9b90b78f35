/*
 * Handles a tap on the device location marker by logging it and publishing a LocationMarkerClicked
 * event, built from the tap's screen point and geographic position, through the owner's location
 * event publisher. The rendered feature appears only in the log message.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.location.domain.LocationMarkerClicked
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

internal class LocationMarkerClickHandler(
    private val owner: DeviceLocationController,
) : (Point, GeoPoint, RenderedFeature) -> Unit {

    override fun invoke(point: Point, geoPoint: GeoPoint, feature: RenderedFeature) {
        Logger.d(DeviceLocationController.logTag) { "Chevron clicked: on $point list: $feature" }

        owner.locationEventPublisher.publish(
            LocationMarkerClicked(
                point = point,
                position = geoPoint,
            )
        )
    }
}
