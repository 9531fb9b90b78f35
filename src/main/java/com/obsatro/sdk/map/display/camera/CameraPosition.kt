package com.obsatro.sdk.map.display.camera

import com.obsatro.sdk.location.GeoPoint

/**
 * The current position of the map camera.
 *
 * @property position The geographic point the camera looks at.
 * @property zoom The zoom level.
 * @property tilt The tilt in degrees.
 * @property rotation The rotation in degrees clockwise from north.
 * @property fieldOfView The vertical field of view in degrees.
 */
public data class CameraPosition(
    public val position: GeoPoint,
    public val zoom: ZoomLevel,
    public val tilt: Tilt,
    public val rotation: Rotation,
    public val fieldOfView: FieldOfView,
)
