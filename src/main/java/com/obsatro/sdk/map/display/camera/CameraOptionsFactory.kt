package com.obsatro.sdk.map.display.camera

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoBounds
import com.obsatro.sdk.location.GeoPoint

/**
 * Builds [CameraOptions] for common camera moves.
 */
public object CameraOptionsFactory {

    /**
     * Looks at [position] with the given [zoom].
     */
    public fun lookAt(position: GeoPoint, zoom: ZoomLevel): CameraOptions =
        CameraOptions(position = position, zoom = zoom)

    /**
     * Shows all of [bounds], keeping [padding] pixels free around it. A non-null [zoom] is applied
     * as well.
     */
    public fun lookAt(bounds: GeoBounds, zoom: ZoomLevel?, padding: Int): CameraOptions =
        CameraOptions(
            zoom = zoom,
            bounds = GeoBoundingBox.fromCoordinates(bounds.coordinates),
            boundsPadding = padding,
        )

    /**
     * Rotates the camera to [rotation] degrees clockwise from north.
     */
    public fun rotateTo(rotation: Rotation): CameraOptions = CameraOptions(rotation = rotation)
}
