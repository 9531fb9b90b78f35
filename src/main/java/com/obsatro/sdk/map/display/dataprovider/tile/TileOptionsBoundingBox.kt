package com.obsatro.sdk.map.display.dataprovider.tile

import com.obsatro.sdk.common.uri.TileOptions
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.sinh

/**
 * The area the map tile covers, in the usual web map tiling: at zoom level z the world is split
 * into 2^z by 2^z tiles, x counted eastwards from 180° W and y southwards from about 85° N.
 */
internal fun TileOptions.getGeoBoundingBox(): GeoBoundingBox {
    val tiles = 1 shl zoomLevel
    fun longitude(tileX: Int) = tileX.toDouble() / tiles * 360.0 - 180.0
    fun latitude(tileY: Int) = Math.toDegrees(atan(sinh(PI * (1 - 2.0 * tileY / tiles))))
    return GeoBoundingBox(
        topLeft = GeoPoint(latitude(y), longitude(x)),
        bottomRight = GeoPoint(latitude(y + 1), longitude(x + 1)),
    )
}
