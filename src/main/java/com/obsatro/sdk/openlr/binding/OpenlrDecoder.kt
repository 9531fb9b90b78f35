package com.obsatro.sdk.openlr.binding

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.Result.Companion.failure
import com.obsatro.sdk.common.Result.Failure
import com.obsatro.sdk.common.Result.Success
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.location.GeoEllipse
import com.obsatro.sdk.openlr.binding.reference.ClosedLineLocation
import com.obsatro.sdk.openlr.binding.reference.LineLocation
import com.obsatro.sdk.openlr.binding.reference.OpenlrReference
import com.obsatro.sdk.openlr.binding.reference.PoiWithAccessPointLocation
import com.obsatro.sdk.openlr.binding.reference.PointAlongLineLocation
import com.obsatro.sdk.openlr.binding.reference.ProjectableReference
import com.obsatro.sdk.openlr.protos.OpenlrDecoder

/**
 * Widths are scaled by this factor and then grown by the fixed distance below, so each ellipse is
 * slightly wider than the encoded span.
 */
private const val ENLARGE_ELLIPSE_MULTIPLIER = 1.05
/**
 * Meters covered by one step of the integer distance in the reference.
 */
private val DISTANCE_BETWEEN_INT_VALUES = Distance.meters(58.6)
private val ENLARGE_ELLIPSE_FIX_DISTANCE = Distance.meters(50)

/**
 * Decodes the OpenLR string into a parsed OpenLR reference object.
 *
 * Note that this method returns a reference object that is not referenced to the map. To get a
 * map-referenced object, see `ProjectableReference.projectOn()`.
 *
 * @return [Success] / [Failure] result wrapping the parsed reference object.
 */
fun String.decodeOpenlr(): Result<OpenlrReference, OpenlrDecodingError> {
    val byteArray = NativeDecoder.decode(this)
    // An empty array is the native failure signal; protobuf would parse it as a default message
    // instead of an error.
    if (byteArray.isEmpty()) {
        return failure(OpenlrDecodingError("Internal error: empty response from native code"))
    }
    try {
        // Malformed bytes throw InvalidProtocolBufferException, which is returned as a failure
        // rather than thrown to the caller.
        val protoStructure = OpenlrDecoder.DecodedLocationReference.parseFrom(byteArray)

        return protoStructure.toOpenlrReference()
    } catch (e: InvalidProtocolBufferException) {
        return failure(OpenlrDecodingError("Internal error: failed to parse result: ${e.message}"))
    }
}

/**
 * Decodes an OpenLR [String] into the [GeoEllipse]s spanning consecutive points of its location.
 *
 * @return the ellipses, or an empty list if decoding failed or the location type is not supported.
 */
fun String.decodeEllipses(): List<GeoEllipse> {
    when (val decoded = this.decodeOpenlr()) {
        is Success -> {
            val reference = decoded.value()
            return when (reference) {
                is LineLocation -> {
                    val ellipses = mutableListOf<GeoEllipse>()
                    // Each adjacent pair of points gives one ellipse; a line with fewer than two
                    // points gives an empty list.
                    for (twoLinePoints in reference.line.windowed(2)) {
                        val firstPoint = twoLinePoints[0]
                        val threePoint = twoLinePoints[1]

                        // Pairs with a missing coordinate are skipped, so consecutive ellipses may
                        // leave gaps.
                        val p1 = firstPoint.point ?: continue
                        val p2 = threePoint.point ?: continue
                        // The width comes from the first point of the pair, which holds the
                        // distance to the next point.
                        val distance = convertIntDistanceToEllipseWidth(firstPoint.distanceToNext)

                        val ellipse = GeoEllipse(p1, p2, distance)
                        ellipses += ellipse
                    }
                    ellipses
                }

                is PointAlongLineLocation -> {
                    // A missing start or end drops the whole location.
                    val p1 = reference.start.point ?: return listOf()
                    val p2 = reference.end.point ?: return listOf()
                    val distance = convertIntDistanceToEllipseWidth(reference.start.distanceToNext)
                    listOf(GeoEllipse(p1, p2, distance))
                }

                else -> listOf()
            }
        }

        is Failure -> {
            // no ellipse, we failed
            decoded.failure()
            return listOf()
        }
    }
}

/**
 * Converts int distance from OpenLR to the [Distance] object used as the width of a GeoEllipse.
 */
private fun convertIntDistanceToEllipseWidth(distance: Int): Distance {
    // Takes the middle of the integer step, scales it, then adds the fixed margin: 0 gives (0 +
    // 29.3) * 1.05 + 50 = 80.765 m; 1 gives 142.295 m.
    val widthEllipseDistanceInMeters =
        (distance * DISTANCE_BETWEEN_INT_VALUES.inMeters() + (DISTANCE_BETWEEN_INT_VALUES.inMeters() / 2)) *
            ENLARGE_ELLIPSE_MULTIPLIER + ENLARGE_ELLIPSE_FIX_DISTANCE.inMeters()
    return Distance.meters(widthEllipseDistanceInMeters)
}

/**
 * Decodes an OpenLR [String] into [ProjectedLocation] on given map.
 *
 * @param storeAccessProvider provider to get a reference to get store access.
 */
fun String.projectOpenlrOn(storeAccessProvider: StoreAccessProvider): Result<ProjectedLocation, OpenlrError> {
    val storeAccess = storeAccessProvider.storeAccess
    // Decoding and projection happen in one native call, with no reference object built on this
    // side.
    val byteArray = NativeDecoder.decodeAndProjectOn(storeAccess.factoryHandleId, this)
    if (byteArray.isEmpty()) {
        return failure(OpenlrProjectionError("Internal error: empty response from native code"))
    }
    return try {
        val projectedLocation = OpenlrDecoder.ProjectedLocation.parseFrom(byteArray)
        projectedLocation.toProjectedLocation()
    } catch (e: InvalidProtocolBufferException) {
        failure(OpenlrProjectionError("Internal error: failed to parse result: ${e.message}"))
    }
}

/**
 * Decodes the [ProjectableReference] into [ProjectedLocation] on the given map.
 *
 * @param storeAccessProvider provider to get a reference to get store access.
 */
fun ProjectableReference.projectOn(storeAccessProvider: StoreAccessProvider): Result<ProjectedLocation, OpenlrProjectionError> {
    val decodedLocationReference: OpenlrDecoder.DecodedLocationReference =
        with(OpenlrDecoder.DecodedLocationReference.newBuilder()) {
            // Inside with, this is the builder, so the receiver is named explicitly; the else
            // branch returns from projectOn itself.
            when (val projectable = this@projectOn) {
                is LineLocation -> setLine(projectable.toProto())
                is PointAlongLineLocation -> setPointAlongLine(projectable.toProto())
                is PoiWithAccessPointLocation -> setPoiWithAccessPoint(projectable.toProto())
                is ClosedLineLocation -> setClosedLine(projectable.toProto())
                else -> return failure(OpenlrProjectionError("Location reference type not supported"))
            }
            build()
        }
    // The reference is passed to native code as serialized protobuf bytes.
    val byteArray = NativeDecoder.projectOn(storeAccessProvider.storeAccess.factoryHandleId, decodedLocationReference.toByteArray())
    return if (byteArray.isEmpty()) {
        failure(OpenlrProjectionError("Internal error: empty response from native code"))
    } else {
        try {
            val projectedLocation = OpenlrDecoder.ProjectedLocation.parseFrom(byteArray)
            projectedLocation.toProjectedLocation()
        } catch (e: InvalidProtocolBufferException) {
            failure(OpenlrProjectionError("Internal error: failed to parse result: ${e.message}"))
        }
    }
}
