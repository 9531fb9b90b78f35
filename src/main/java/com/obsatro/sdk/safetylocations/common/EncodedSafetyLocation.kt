package com.obsatro.sdk.safetylocations.common

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoEllipse
import com.obsatro.sdk.location.GeoLineSegment
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.openlr.binding.OpenlrDecodingError
import com.obsatro.sdk.openlr.binding.decodeEllipses
import com.obsatro.sdk.openlr.binding.decodeOpenlr
import com.obsatro.sdk.openlr.binding.reference.GeoCoordinateLocation
import com.obsatro.sdk.openlr.binding.reference.LineLocation
import com.obsatro.sdk.openlr.binding.reference.MatchEntry
import com.obsatro.sdk.openlr.binding.reference.OpenlrReference
import com.obsatro.sdk.openlr.binding.reference.PointAlongLineLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import java.util.Objects

/**
 *  Safety location object representing a safety location.
 *  It contains Openlr of a [SafetyLocation] location and a list of [GeoPoint].
 *
 *  @see decodeOpenlr
 *  @see decodeCoordinates
 *  @see overlapsWith
 */
public class EncodedSafetyLocation(
    public val safetyLocation: SafetyLocation,
    public val openLocationReference: String
) {
    /**
     * The geographical coordinates, presented with a list of [GeoPoint] , associated with the OpenLR.
     *
     * @see decodeCoordinates
     */
    public val coordinates: List<GeoPoint> by lazy { decodeCoordinates() }

    /**
     * The geographical ellipses presented with a list of [GeoEllipse], associated with the OpenLR.
     *
     * @see decodeEllipses
     */
    public val ellipses: List<GeoEllipse> by lazy { openLocationReference.decodeEllipses() }

    /**
     * Decodes OpenLR reference and returns a list containing either one point (decoded from a GEO_COORDINATE type OpenLR)
     * or the points of a LINE/POINT_ALONG_LINE location.
     *
     * In order to decode the OpenLR reference the [decodeOpenlr] function is called.
     *
     * If an OpenlrDecodingError occurs (see [OpenlrDecodingError]),
     * the returned list will contain start and end coordinates of the suggested [SafetyLocation].
     *
     * @see decodeOpenlr
     *
     */
    private fun decodeCoordinates(): List<GeoPoint> {
        // This runs once, on the first read of coordinates, because the property is lazy.
        val reference: Result<OpenlrReference, OpenlrDecodingError> = openLocationReference.decodeOpenlr()
        return when (reference.isFailure()) {
            true -> {
                // On any decoding failure the result is always exactly two points, so overlapsWith
                // still has one segment to test.
                listOf(safetyLocation.startLocation, safetyLocation.endLocation).also {
                    val level = LogLevel.INFO
                    if (Logger.isLoggable(level)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            level,
                            "Cannot get coordinates from OpenLR $openLocationReference, use start and end locations only.",
                            null
                        )
                    }
                }
            }

            false -> {
                // Unsupported reference types give an empty list, not the start and end fallback.
                reference.value().toGeoPointList()
            }
        }
    }

    /**
     * This converts reference type to a list of [GeoPoint]. This function firstly checks the type of
     * the reference and then transforms it to a list. GEO_COORDINATE, LINE and POINT_ALONG_LINE types
     * are supported; any other type gives an empty list.
     */
    private fun OpenlrReference.toGeoPointList(): List<GeoPoint> =
        when (this) {
            is GeoCoordinateLocation -> listOf(point)
            is LineLocation -> line.mapNotNull(MatchEntry::point)
            is PointAlongLineLocation -> listOfNotNull(start.point, end.point)
            else -> {
                // With an empty list, overlapsWith finds no point and no segment, so it returns
                // false for every box.
                emptyList<GeoPoint>().also {
                    val level = LogLevel.ERROR
                    if (Logger.isLoggable(level)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            level,
                            "OpenLR $this is not supported! Only GEO_COORDINATE, LINE, POINT_ALONG_LINE types are supported!",
                            null
                        )
                    }
                }
            }
        }

    /**
     * Reading coordinates forces OpenLR decoding on both objects. Ellipses are not compared.
     */
    override fun equals(other: Any?): Boolean =
        other != null &&
            other is EncodedSafetyLocation &&
            openLocationReference == other.openLocationReference &&
            safetyLocation == other.safetyLocation &&
            coordinates == other.coordinates

    /**
     * Hashes the same three fields that equals compares, so it also triggers decoding.
     */
    override fun hashCode(): Int = Objects.hash(safetyLocation, openLocationReference, coordinates)

    /**
     * This checks if SafetyLocation overlaps the [boundingBox] area.
     *
     * The [GeoBoundingBox.contains] method checks if a decoded openLR point is within the [boundingBox] boundaries
     * while [GeoBoundingBox.intersectsWith] checks if a segment between consecutive decoded points crosses
     * the [boundingBox] boundaries.
     *
     * Decoded openLR is represented with a point(GEO_COORDINATE) or a line of points(LINE,POINT_ALONG_LINE).
     */
    public fun overlapsWith(boundingBox: GeoBoundingBox): Boolean =
        coordinates.any { boundingBox.contains(it) } ||
            coordinates.windowed(size = 2).any { (start, end) ->
                boundingBox.intersectsWith(
                    GeoLineSegment(start, end)
                )
            }

    /**
     * Printing forces coordinates to be decoded.
     */
    override fun toString(): String =
        "SafetyLocation(" +
            "safetyLocationData=$safetyLocation, " +
            "openLocationReference='$openLocationReference', " +
            "coordinates=$coordinates" +
            ")"

    public companion object {
        /**
         * Tag for logging messages.
         */
        private const val TAG = "@SafetyLocations"
    }
}
