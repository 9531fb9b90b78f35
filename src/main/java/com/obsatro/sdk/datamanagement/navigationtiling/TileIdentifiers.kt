package com.obsatro.sdk.datamanagement.navigationtiling

import com.obsatro.sdk.datamanagement.navigationtiling.internal.NativeNavigationTiling
import com.obsatro.sdk.datamanagement.navigationtiling.protos.NavigationTiling
import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint

/**
 * Creates a native set of the navigation tiles that the [polyline] passes through. The returned
 * handle must be released with [destroyTileIdentifierSetHandle].
 */
internal fun createTileIdentifierSetHandle(polyline: List<GeoPoint>): Long =
    NativeNavigationTiling.createTileIdentifierSetEncompassingArea(polyline.toAreaOfInterest().toByteArray())

/**
 * Creates a native set of the navigation tiles that cover the [boundingBox]. The returned handle
 * must be released with [destroyTileIdentifierSetHandle].
 */
internal fun createTileIdentifierSetHandle(boundingBox: GeoBoundingBox): Long =
    NativeNavigationTiling.createTileIdentifierSetEncompassingArea(boundingBox.toAreaOfInterest().toByteArray())

/**
 * Creates a native set of the navigation tiles that cover the [circle]. The returned handle must
 * be released with [destroyTileIdentifierSetHandle].
 */
internal fun createTileIdentifierSetHandle(circle: GeoBias): Long =
    NativeNavigationTiling.createTileIdentifierSetEncompassingArea(circle.toAreaOfInterest().toByteArray())

/**
 * Returns the packed ids of the tiles at [levelOfDetail] that the [polyline] passes through.
 */
internal fun createPackedTileIdentifiers(polyline: List<GeoPoint>, levelOfDetail: Int): IntArray =
    NativeNavigationTiling.createPackedTileIdsEncompassingArea(polyline.toAreaOfInterest().toByteArray(), levelOfDetail)

/**
 * Returns the packed ids of the tiles at [levelOfDetail] that cover the [boundingBox].
 */
internal fun createPackedTileIdentifiers(boundingBox: GeoBoundingBox, levelOfDetail: Int): IntArray =
    NativeNavigationTiling.createPackedTileIdsEncompassingArea(boundingBox.toAreaOfInterest().toByteArray(), levelOfDetail)

/**
 * Returns the packed ids of the tiles at [levelOfDetail] that cover the [circle].
 */
internal fun createPackedTileIdentifiers(circle: GeoBias, levelOfDetail: Int): IntArray =
    NativeNavigationTiling.createPackedTileIdsEncompassingArea(circle.toAreaOfInterest().toByteArray(), levelOfDetail)

/**
 * Returns the packed ids of the tiles in the native set behind [tileIdentifierSetHandle].
 */
internal fun getPackedTileIDs(tileIdentifierSetHandle: Long): IntArray =
    NativeNavigationTiling.getPackedTileIDs(tileIdentifierSetHandle)

/**
 * Releases the native set behind [tileIdentifierSetHandle]. A zero handle (no set) is ignored.
 */
internal fun destroyTileIdentifierSetHandle(tileIdentifierSetHandle: Long) {
    if (tileIdentifierSetHandle != 0L) {
        NativeNavigationTiling.destroyTileIdentifierSet(tileIdentifierSetHandle)
    }
}

private fun GeoPoint.toCoordinate(): NavigationTiling.Coordinate =
    NavigationTiling.Coordinate.newBuilder()
        .setLatitude(latitude)
        .setLongitude(longitude)
        .build()

private fun List<GeoPoint>.toAreaOfInterest(): NavigationTiling.AreaOfInterest =
    NavigationTiling.AreaOfInterest.newBuilder()
        .setPolyline(NavigationTiling.Polyline.newBuilder().addAllVertices(map { it.toCoordinate() }))
        .build()

private fun GeoBoundingBox.toAreaOfInterest(): NavigationTiling.AreaOfInterest =
    NavigationTiling.AreaOfInterest.newBuilder()
        .setBoundingBox(
            NavigationTiling.BoundingBox.newBuilder()
                .setTopLeft(topLeft.toCoordinate())
                .setBottomRight(bottomRight.toCoordinate()),
        )
        .build()

private fun GeoBias.toAreaOfInterest(): NavigationTiling.AreaOfInterest =
    NavigationTiling.AreaOfInterest.newBuilder()
        .setCircle(
            NavigationTiling.Circle.newBuilder()
                .setCenter(position.toCoordinate())
                .setRadiusMeters(radius.inWholeMeters()),
        )
        .build()
