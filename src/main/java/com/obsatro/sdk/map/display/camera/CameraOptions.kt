package com.obsatro.sdk.map.display.camera

import android.os.Parcelable
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.common.screen.PointF
import kotlinx.parcelize.Parcelize

/**
 * Options for moving or animating the map camera. Every property left `null` keeps its current
 * value.
 *
 * @property position The geographic point to look at.
 * @property zoom The zoom level. For gesture updates ([isGesture] or [animateZoom]) it is a factor
 * applied to the current zoom scale instead.
 * @property tilt The tilt in degrees.
 * @property rotation The rotation in degrees clockwise from north.
 * @property fieldOfView The vertical field of view in degrees.
 * @property bounds The area the camera shows in full. When set, [position] is ignored.
 * @property boundsPadding The padding in pixels kept around [bounds].
 */
@Parcelize
public data class CameraOptions(
    public val position: GeoPoint? = null,
    public val zoom: ZoomLevel? = null,
    public val tilt: Tilt? = null,
    public val rotation: Rotation? = null,
    public val fieldOfView: FieldOfView? = null,
    public val bounds: GeoBoundingBox? = null,
    public val boundsPadding: Int? = null,
    internal val moveBy: PointF? = null,
    internal val noCenter: Boolean = false,
    internal val anchor: Point? = null,
    internal val shove: Double? = null,
    internal val animateZoom: Boolean = false,
    internal val isGesture: Boolean = false,
) : Parcelable
