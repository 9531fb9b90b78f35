/*
 * Converts between the OpenLR decoder's protobuf messages and the SDK's own location and
 * map-reference types. A decoded reference arrives as a oneof.
 * DecodedLocationReference.toOpenlrReference picks the case and hands it to a per-shape converter,
 * and those converters build GeoPoint and MatchEntry values from MapPoint and MatchEntry messages.
 * The toProto functions run the other way for points, match entries and the line-based shapes.
 * Projection results become ProjectedLocation, with each arc turned into a UnifiedMapReference and
 * raw metre or centimetre numbers wrapped in Distance. The only shared state is the constant
 * invalidGlobalMapVersionId.
 */
package com.obsatro.sdk.openlr.binding

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.datamanagement.locationdecoder.DecodingCoverage
import com.obsatro.sdk.datamanagement.locationdecoder.SegmentMatchStatus
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.mapreferences.unified.VersionedFeatureReference
import com.obsatro.sdk.openlr.binding.reference.CircleLocation
import com.obsatro.sdk.openlr.binding.reference.ClosedLineLocation
import com.obsatro.sdk.openlr.binding.reference.GeoCoordinateLocation
import com.obsatro.sdk.openlr.binding.reference.GridLocation
import com.obsatro.sdk.openlr.binding.reference.LineLocation
import com.obsatro.sdk.openlr.binding.reference.MatchEntry
import com.obsatro.sdk.openlr.binding.reference.OpenlrReference
import com.obsatro.sdk.openlr.binding.reference.PoiWithAccessPointLocation
import com.obsatro.sdk.openlr.binding.reference.PointAlongLineLocation
import com.obsatro.sdk.openlr.binding.reference.PolygonLocation
import com.obsatro.sdk.openlr.binding.reference.RectangleLocation
import com.obsatro.sdk.openlr.protos.OpenlrDecoder

/**  Invalid global map version id. */
private val invalidGlobalMapVersionId = GlobalMapVersionId(0uL)

/**
 * Converts this [OpenlrDecoder.DecodedLocationReference] to [OpenlrReference].
 */
internal fun OpenlrDecoder.DecodedLocationReference.toOpenlrReference(): Result<OpenlrReference, OpenlrDecodingError> =
    when (referenceCase) {
        // Each shape branch reads only the oneof field named by referenceCase, which is the one
        // field holding data. Reading another field would give that message's empty default.
        OpenlrDecoder.DecodedLocationReference.ReferenceCase.GEO_COORDINATE -> Result.success(
            geoCoordinate.toOpenlrReference()
        )

        OpenlrDecoder.DecodedLocationReference.ReferenceCase.RECTANGLE -> Result.success(
            rectangle.toOpenlrReference()
        )

        // The circle converter wraps radiusMeter with Distance.meters. That is the only unit
        // conversion among the area shapes.
        OpenlrDecoder.DecodedLocationReference.ReferenceCase.CIRCLE -> Result.success(circle.toOpenlrReference())
        OpenlrDecoder.DecodedLocationReference.ReferenceCase.GRID -> Result.success(
            grid.toOpenlrReference()
        )

        // Polygon vertices keep the order of pointsList. An empty list gives a PolygonLocation
        // with no points, not a failure.
        OpenlrDecoder.DecodedLocationReference.ReferenceCase.POLYGON -> Result.success(
            polygon.toOpenlrReference()
        )

        OpenlrDecoder.DecodedLocationReference.ReferenceCase.LINE -> Result.success(
            line.toOpenlrReference()
        )

        OpenlrDecoder.DecodedLocationReference.ReferenceCase.CLOSED_LINE -> Result.success(
            closedLine.toOpenlrReference()
        )

        OpenlrDecoder.DecodedLocationReference.ReferenceCase.POINT_ALONG_LINE -> Result.success(
            pointAlongLine.toOpenlrReference()
        )

        OpenlrDecoder.DecodedLocationReference.ReferenceCase.POI_WITH_ACCESS_POINT -> Result.success(
            poiWithAccessPoint.toOpenlrReference()
        )

        // The decoder's error text becomes the failure message unchanged. Any shape data is
        // ignored on this path.
        OpenlrDecoder.DecodedLocationReference.ReferenceCase.ERROR -> Result.failure(
            OpenlrDecodingError(
                error
            )
        )

        // Neither a shape nor an error was set. The else branch below covers any case this when
        // does not list and returns the same message.
        OpenlrDecoder.DecodedLocationReference.ReferenceCase.REFERENCE_NOT_SET -> Result.failure(
            OpenlrDecodingError("Internal error: reference or error missing")
        )

        else -> Result.failure(OpenlrDecodingError("Internal error: reference or error missing"))
    }

/**
 * Converts this [OpenlrDecoder.MapPoint] to [GeoPoint].
 */
internal fun OpenlrDecoder.MapPoint.toGeoPoint(): GeoPoint =
    GeoPoint(
        latitude = latitudeDegrees,
        longitude = longitudeDegrees
    )

/**
 * This is the inverse of toGeoPoint. It copies latitude and longitude into the MapPoint builder as
 * they are.
 */
internal fun GeoPoint.toProto(): OpenlrDecoder.MapPoint =
    OpenlrDecoder.MapPoint
        .newBuilder()
        .setLatitudeDegrees(this.latitude)
        .setLongitudeDegrees(this.longitude)
        .build()

/**
 * Converts this [OpenlrDecoder.MatchEntry] to [MatchEntry].
 */
internal fun OpenlrDecoder.MatchEntry.toMatchEntry(): MatchEntry =
    MatchEntry(
        point = if (hasPoint()) point.toGeoPoint() else null,
        frc = frc,
        fow = fow,
        bearing = bearing,
        distanceToNext = distanceToNext,
        lowestFrc = lowestFrc
    )

/**
 * This is the inverse of toMatchEntry. A null point leaves the proto's point field unset, so
 * hasPoint() is false on the way back and toMatchEntry yields null again.
 */
internal fun MatchEntry.toProto(): OpenlrDecoder.MatchEntry =
    OpenlrDecoder.MatchEntry
        .newBuilder()
        .also {
            // Kotlin property assignment on the builder calls setPoint. It is skipped for null,
            // because protobuf message setters throw on a null argument.
            point?.let { geoPoint -> it.point = geoPoint.toProto() }
            // The scalar fields are copied unchanged, with no range or enum checks in either
            // direction.
            it.frc = frc
            it.fow = fow
            it.bearing = bearing
            it.distanceToNext = distanceToNext
            it.lowestFrc = lowestFrc
        }
        .build()

/**
 * Converts this [OpenlrDecoder.GeoCoordinateLocation] to [GeoCoordinateLocation].
 */
internal fun OpenlrDecoder.GeoCoordinateLocation.toOpenlrReference(): GeoCoordinateLocation =
    GeoCoordinateLocation(point.toGeoPoint())

/**
 * Converts this [OpenlrDecoder.RectangleLocation] to [RectangleLocation].
 */
internal fun OpenlrDecoder.RectangleLocation.toOpenlrReference(): RectangleLocation =
    RectangleLocation(
        bottomLeft = bottomLeft.toGeoPoint(),
        topRight = topRight.toGeoPoint()
    )

/**
 * Converts this [OpenlrDecoder.CircleLocation] to [CircleLocation].
 */
internal fun OpenlrDecoder.CircleLocation.toOpenlrReference(): CircleLocation =
    CircleLocation(
        center = center.toGeoPoint(),
        radius = Distance.meters(radiusMeter)
    )

/**
 * Converts this [OpenlrDecoder.GridLocation] to [GridLocation].
 */
internal fun OpenlrDecoder.GridLocation.toOpenlrReference(): GridLocation =
    GridLocation(
        bottomLeft = bottomLeft.toGeoPoint(),
        topRight = topRight.toGeoPoint(),
        numberOfRows = numRows,
        numberOfColumns = numColumns
    )

/**
 * Converts this [OpenlrDecoder.PolygonLocation] to [PolygonLocation].
 */
internal fun OpenlrDecoder.PolygonLocation.toOpenlrReference(): PolygonLocation =
    PolygonLocation(
        polygon = pointsList.map { it.toGeoPoint() }
    )

/**
 * Converts this [OpenlrDecoder.SegmentMatchStatus] to [SegmentMatchStatus].
 */
internal fun OpenlrDecoder.SegmentMatchStatus.toSegmentMatchStatus() =
    when (this) {
        // The five known statuses map one to one. Any other enum value falls to the else branch
        // and is reported as plain FAILURE.
        OpenlrDecoder.SegmentMatchStatus.SUCCESS -> SegmentMatchStatus.SUCCESS
        OpenlrDecoder.SegmentMatchStatus.FAILURE -> SegmentMatchStatus.FAILURE
        OpenlrDecoder.SegmentMatchStatus.FAILURE_START_EMPTY -> SegmentMatchStatus.FAILURE_START_EMPTY
        OpenlrDecoder.SegmentMatchStatus.FAILURE_END_EMPTY -> SegmentMatchStatus.FAILURE_END_EMPTY
        OpenlrDecoder.SegmentMatchStatus.FAILURE_START_END_EMPTY -> SegmentMatchStatus.FAILURE_START_END_EMPTY
        else -> SegmentMatchStatus.FAILURE
    }

/**
 * Converts this [OpenlrDecoder.LineLocation] to [LineLocation].
 */
internal fun OpenlrDecoder.LineLocation.toOpenlrReference(): LineLocation =
    LineLocation(
        line = lineList.map { it.toMatchEntry() },
        offsetFromStart = Distance.meters(offsetFromStart),
        offsetFromEnd = Distance.meters(offsetFromEnd)
    )

/**
 * Entries are encoded in list order through MatchEntry.toProto. Offsets go back to plain numbers
 * with inMeters, the reverse of the Distance.meters wrapping in toOpenlrReference.
 */
internal fun LineLocation.toProto(): OpenlrDecoder.LineLocation =
    OpenlrDecoder.LineLocation
        .newBuilder()
        .addAllLine(line.map { it.toProto() })
        .setOffsetFromStart(offsetFromStart.inMeters())
        .setOffsetFromEnd(offsetFromEnd.inMeters())
        .build()

/**
 * Converts this [OpenlrDecoder.ClosedLineLocation] to [ClosedLineLocation].
 */
internal fun OpenlrDecoder.ClosedLineLocation.toOpenlrReference(): ClosedLineLocation =
    ClosedLineLocation(line = lineList.map { it.toMatchEntry() })

/**
 * A closed line carries only its entry list, so no offsets are written.
 */
internal fun ClosedLineLocation.toProto(): OpenlrDecoder.ClosedLineLocation =
    OpenlrDecoder.ClosedLineLocation
        .newBuilder()
        .addAllLine(line.map { it.toProto() })
        .build()

/**
 * Converts this [OpenlrDecoder.PointAlongLineLocation]
 * to [PointAlongLineLocation].
 */
internal fun OpenlrDecoder.PointAlongLineLocation.toOpenlrReference(): PointAlongLineLocation =
    PointAlongLineLocation(
        start = start.toMatchEntry(),
        end = end.toMatchEntry(),
        orientation = orientation,
        sideOfRoad = sideOfRoad,
        offsetOfPoint = Distance.meters(offsetOfPoint)
    )

/**
 * The start and end entries go through MatchEntry.toProto, and orientation and sideOfRoad are
 * copied as they are. The offset is turned back into metres.
 */
internal fun PointAlongLineLocation.toProto(): OpenlrDecoder.PointAlongLineLocation =
    OpenlrDecoder.PointAlongLineLocation
        .newBuilder()
        .setStart(start.toProto())
        .setEnd(end.toProto())
        .setOrientation(orientation)
        .setSideOfRoad(sideOfRoad)
        .setOffsetOfPoint(offsetOfPoint.inMeters())
        .build()

/**
 * Converts this [OpenlrDecoder.PoiWithAccessPointLocation]
 * to [PoiWithAccessPointLocation].
 */
internal fun OpenlrDecoder.PoiWithAccessPointLocation.toOpenlrReference(): PoiWithAccessPointLocation =
    PoiWithAccessPointLocation(
        start = start.toMatchEntry(),
        end = end.toMatchEntry(),
        orientation = orientation,
        sideOfRoad = sideOfRoad,
        offsetOfPoint = Distance.meters(offsetOfPoint),
        poiDeltaLatitude = poiDeltaLat,
        poiDeltaLongitude = poiDeltaLon
    )

/**
 * This builds the same fields as PointAlongLineLocation.toProto plus the two POI deltas. The
 * deltas pass through as raw numbers with no unit conversion in either direction.
 */
internal fun PoiWithAccessPointLocation.toProto(): OpenlrDecoder.PoiWithAccessPointLocation =
    OpenlrDecoder.PoiWithAccessPointLocation
        .newBuilder()
        .setStart(start.toProto())
        .setEnd(end.toProto())
        .setOrientation(orientation)
        .setSideOfRoad(sideOfRoad)
        .setOffsetOfPoint(offsetOfPoint.inMeters())
        .setPoiDeltaLat(poiDeltaLatitude)
        .setPoiDeltaLon(poiDeltaLongitude)
        .build()

/**
 * Converts this [OpenlrDecoder.ProjectedLocation] to [ProjectedLocation].
 */
internal fun OpenlrDecoder.ProjectedLocation.toProjectedLocation(): Result<ProjectedLocation, OpenlrProjectionError> =
    if (error.isEmpty()) {
        // Success is decided only by an empty error string. For example, a message with no error,
        // three arcs and partial=false gives Full coverage and three references in arc order, each
        // tagged with invalidGlobalMapVersionId. projectedPoint and poiLocation become null when
        // absent, rather than default points.
        Result.success(
            ProjectedLocation(
                decodedLocation = DecodedLocation(
                    mapReferences = UnifiedMapReferences(
                        versionId = invalidGlobalMapVersionId,
                        references = arcsList.map { it.toUnifiedMapReference() }
                    ) as MapReferences,
                    decodingCoverage = if (partial.not()) DecodingCoverage.Full else DecodingCoverage.Partial,
                    segmentMatchStatuses = segmentMatchStatusList.map { it.toSegmentMatchStatus() },
                    incompleteMapData = incompleteMapData
                ),
                projectedPoint = if (hasProjectedPoint()) projectedPoint.toGeoPoint() else null,
                poiLocation = if (hasPoiLocation()) poiLocation?.toGeoPoint() else null
            )
        )
    } else {
        // A non-empty error drops arcs, statuses and points. Only the message and the
        // incompleteMapData flag reach the caller.
        Result.failure(
            OpenlrProjectionError(
                message = error,
                incompleteMapData = incompleteMapData
            )
        )
    }

/**
 * arcKey and arcVersion are converted with toULong, so a negative value wraps; for example, -1
 * becomes ULong.MAX_VALUE. Lengths and offsets are in centimetres, so arcLengthCm 1250 becomes
 * 12.5 m. travelDistance is always Distance.ZERO and is not taken from the arc.
 */
internal fun OpenlrDecoder.ArcInfo.toUnifiedMapReference(): UnifiedMapReference =
    UnifiedMapReference(
        featureReference = VersionedFeatureReference(
            featureId = arcKey.toULong(),
            featureVersion = arcVersion.toULong()
        ),
        length = Distance.centimeters(arcLengthCm),
        tailOffset = Distance.centimeters(arcTailOffsetCm),
        headOffset = Distance.centimeters(arcHeadOffsetCm),
        travelDistance = Distance.ZERO
    )
