package com.obsatro.sdk.map.display.common.screen

import android.os.Parcelable
import com.obsatro.sdk.map.display.common.internal.CameraService
import com.obsatro.sdk.map.display.common.internal.MapDisplayClientFacade
import kotlinx.parcelize.Parcelize

/**
 * A point on the screen in pixels, from the top-left corner of the map view.
 */
@Parcelize
public data class Point(
    public val x: Int,
    public val y: Int,
) : Parcelable

/**
 * Adds the coordinates of [other] to this point.
 */
public operator fun Point.plus(other: Point): Point = Point(x + other.x, y + other.y)

public fun Point.toAndroidModel(): android.graphics.Point = android.graphics.Point(x, y)

public fun android.graphics.Point.toDomainModel(): Point = Point(x, y)

/**
 * The point relative to the top-left corner of the map viewport, which is where camera anchors are
 * measured from.
 */
internal suspend fun Point.toAnchorPoint(
    mapService: MapDisplayClientFacade,
    cameraService: CameraService,
): Point {
    cameraService.ensureOpen()
    val viewport = mapService.mapConversionsClient.getViewport()
    return Point(x - viewport.topLeft.x, y - viewport.topLeft.y)
}
