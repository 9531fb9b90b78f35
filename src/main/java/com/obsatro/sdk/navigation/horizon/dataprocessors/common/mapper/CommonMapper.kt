/*
 * Converts SDK geographic points, boxes and box lists into protobuf messages, and protobuf boxes
 * back into domain boxes. The list conversion maps each box through the single-box conversion.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.common.mapper

import TomTom.NavKit.DrivingContext.Protobufs.GeoTypes.BoundingBox
import TomTom.NavKit.DrivingContext.Protobufs.GeoTypes.MapPoint
import TomTom.NavKit.DrivingContext.Protobufs.GeoTypes.Rectangles
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint

// Protobuf boxes hold bottom-left and top-right corners; the domain box holds top-left and bottom-right.
internal fun BoundingBox.toDomain() =
    GeoBoundingBox(
        topLeft = GeoPoint(topRight.latitudeDeg, bottomLeft.longitudeDeg),
        bottomRight = GeoPoint(bottomLeft.latitudeDeg, topRight.longitudeDeg),
    )

internal fun GeoPoint.toProtobuf(): MapPoint =
    MapPoint.newBuilder().apply {
        latitudeDeg = latitude
        longitudeDeg = longitude
    }.build()

internal fun GeoBoundingBox.toProtobuf(): BoundingBox =
    BoundingBox.newBuilder()
        .setBottomLeft(
            MapPoint.newBuilder().apply {
                // Bottom-left takes its latitude from bottomRight and its longitude from topLeft,
                // so topLeft (52, 4) and bottomRight (51, 5) give bottomLeft (51, 4).
                latitudeDeg = bottomRight.latitude
                longitudeDeg = topLeft.longitude
            }.build(),
        )
        .setTopRight(
            MapPoint.newBuilder().apply {
                // Top-right pairs topLeft's latitude with bottomRight's longitude, giving (52, 5)
                // for the same boxes.
                latitudeDeg = topLeft.latitude
                longitudeDeg = bottomRight.longitude
            }.build(),
        )
        .build()

/**
 * Keeps the list order, and an empty list yields a Rectangles message with no rects.
 */
internal fun List<GeoBoundingBox>.toProtobuf(): Rectangles =
    Rectangles.newBuilder()
        .addAllRects(map { it.toProtobuf() })
        .build()
