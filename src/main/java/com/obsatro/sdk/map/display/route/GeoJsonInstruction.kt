package com.obsatro.sdk.map.display.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.internal.GeoJsonMarkerClient
import com.obsatro.sdk.map.display.common.internal.GeoJsonMarkerConverter
import com.obsatro.sdk.map.display.common.internal.GeoJsonPolylineClient
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.marker.domain.Marker
import com.obsatro.sdk.map.display.polyline.domain.Polyline
import com.obsatro.sdk.map.display.polyline.domain.PolylineId

/**
 * GeoJsonInstruction stores the information about a route instruction.
 *
 * @property routeOffset Offset of the instruction from the beginning of the route.
 * @property instructionLine Polyline representing the instruction part of the route.
 * @property instructionHead Marker at the end of the instruction.
 *
 * @see Route
 */
internal class GeoJsonInstruction(
    val routeOffset: Distance,
    internal val instructionLine: Polyline,
    internal val instructionHead: Marker,
) {
    internal var isAdded: Boolean = false
        private set

    /**
     * Adds the instruction to the map.
     *
     * @param geoJsonPolylineClient Client for the GeoJSON polyline.
     * @param geoJsonMarkerClient Client for the GeoJSON marker.
     */
    fun add(geoJsonPolylineClient: GeoJsonPolylineClient, geoJsonMarkerClient: GeoJsonMarkerClient) {
        // Calling add when already added does nothing, so the line and head are never added twice.
        if (isAdded) {
            return
        }
        geoJsonPolylineClient.add(instructionLine)
        geoJsonMarkerClient.add(instructionHead)
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "GeoJsonInstruction",
                LogLevel.INFO,
                "Instruction added, routeOffset=$routeOffset",
                null,
            )
        }
        // The flag is set only after both client calls return.
        isAdded = true
    }

    /**
     * Removes the instruction from the map.
     *
     * @param geoJsonPolylineClient Client for the GeoJSON polyline.
     * @param geoJsonMarkerClient Client for the GeoJSON marker.
     */
    fun remove(geoJsonPolylineClient: GeoJsonPolylineClient, geoJsonMarkerClient: GeoJsonMarkerClient) {
        // Calling remove when not added does nothing.
        if (!isAdded) {
            return
        }
        // Removal runs in the reverse order of add, and the marker is removed by id.
        geoJsonMarkerClient.remove(instructionHead.id)
        geoJsonPolylineClient.remove(instructionLine)
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                "GeoJsonInstruction",
                LogLevel.INFO,
                "Instruction removed, routeOffset=$routeOffset",
                null,
            )
        }
        isAdded = false
    }

    companion object {
        const val BEARING_OFFSET_ANGLE_IN_DEGREES = 90.0

        /**
         * The instruction lines use this source id and the arrowheads use
         * SOURCE_ID_INSTRUCTION_ARROWHEAD.
         */
        internal val SOURCE_ID_INSTRUCTION_LINE = GeoJsonSourceId("route-instruction-linepart")
        internal const val SOURCE_ID_INSTRUCTION_ARROWHEAD = "route-instruction-arrowhead"

        /**
         * The line starts this far before the instruction offset, but never before offset zero.
         */
        internal val INSTRUCTION_START_OFFSET_MARGIN_DISTANCE = Distance.meters(20.0)
        /**
         * The arrow extends this far past the instruction's end, but never past the route length.
         */
        private val INSTRUCTION_END_OFFSET_MARGIN_DISTANCE = Distance.meters(20.0)

        /**
         * Finds the segment containing the target distance.
         *
         * @param routeOffsets List of route offsets.
         * @param targetDistance Target distance from the beginning of the route.
         * @return Index of the segment start which contains the target distance, and desired offset
         * from the segment start point in meters. If the target distance is out of bounds, returns null.
         */
        @Suppress("NestedBlockDepth")
        private fun findSegment(routeOffsets: List<Distance>, targetDistance: Distance): Pair<Int, Distance>? {
            // These preconditions throw IllegalArgumentException, which ends the whole conversion.
            require(routeOffsets.isNotEmpty()) { "Route offsets should not be empty" }
            require(routeOffsets.first() == Distance.ZERO) {
                "First route offset distance should be zero, first=${routeOffsets.first()}"
            }
            require(targetDistance >= Distance.ZERO) {
                "Target distance should be positive, targetDistance=$targetDistance"
            }

            var result: Pair<Int, Distance>? = null
            // A target past the last offset is logged and yields null rather than throwing.
            if (routeOffsets.last() < targetDistance) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        "GeoJsonInstruction",
                        LogLevel.WARN,
                        "Target distance is out of bounds, targetDistance=$targetDistance, " +
                            "route length=${routeOffsets.last()}",
                        null,
                    )
                }
            } else {
                // binarySearch needs routeOffsets sorted ascending. A negative result encodes the
                // insertion point as -(insertionPoint + 1).
                val index = routeOffsets.binarySearch(targetDistance)
                if (index >= 0) {
                    // Found exactly the offset on the route, no need to find the offset within the segment
                    result = index to Distance.ZERO
                } else {
                    // Not found exactly the offset on the route, so need to calculate the offset within the segment
                    val segmentEndIndex = (-(index + 1)).takeUnless { it == 0 || it >= routeOffsets.size }
                    if (segmentEndIndex != null) {
                        val segmentStartIndex = segmentEndIndex - 1
                        val offsetDistance = targetDistance - routeOffsets[segmentStartIndex]
                        result = segmentStartIndex to offsetDistance
                    }
                }
            }
            return result
        }

        /**
         * Converts list of [Instruction] to the list of [GeoJsonInstruction].
         *
         * @param routeGeoPoints List of route points.
         * @param routeOffsets List of route offsets.
         *
         * @return List of [GeoJsonInstruction].
         */
        @Suppress("NestedBlockDepth")
        internal fun List<Instruction>.toGeoJsonInstructions(
            routeGeoPoints: List<GeoPoint>,
            routeOffsets: List<Distance>,
        ): List<GeoJsonInstruction> {
            require(routeGeoPoints.isNotEmpty()) { "Route should not be empty" }
            require(routeOffsets.isNotEmpty()) { "Route offsets should not be empty" }
            // The same index i reads both lists, so they must have equal sizes.
            require(routeGeoPoints.size == routeOffsets.size) { "Route points and offsets should have the same size" }

            val routeLength = routeOffsets.last()
            // Worked example: with the instruction at offset 500 m, length 30 m and a 540 m route,
            // the range is start 480, end 500 and arrowEnd 540, because 550 is clamped to the
            // route length.
            val instructionRanges = map { instruction ->
                val start = (instruction.routeOffset - INSTRUCTION_START_OFFSET_MARGIN_DISTANCE)
                    .coerceAtLeast(Distance.ZERO)
                val end = instruction.routeOffset
                val arrowEnd = (instruction.routeOffset + instruction.length + INSTRUCTION_END_OFFSET_MARGIN_DISTANCE)
                    .coerceAtMost(routeLength)
                Triple(start, end, arrowEnd)
            }

            val instructionBuilders = mutableListOf<GeoJsonInstructionBuilder>()
            // The cursor i is shared across instructions. It is only reset when the start segment
            // is found, so a start beyond the route length resumes scanning from where the
            // previous instruction stopped.
            var i = 0
            instructionRanges.forEach { instructionRange ->
                val (start, end, arrowEnd) = instructionRange

                val boundedGeoPoints = mutableListOf<GeoPoint>()

                // Add empty space offset geo point added to start of point
                val startSegment = findSegment(routeOffsets, start)
                if (startSegment != null) {
                    val (startIndex, remainingOffset) = startSegment
                    if (remainingOffset == Distance.ZERO) {
                        // If offset is zero, then this is exactly the point within the route
                        boundedGeoPoints.add(routeGeoPoints[startIndex])
                    } else {
                        // If offset is not zero, then this is in-between two points within the route
                        boundedGeoPoints.add(
                            routeGeoPoints[startIndex].intermediatePointTo(routeGeoPoints[startIndex + 1], remainingOffset),
                        )
                    }
                    // Interior points begin after the start segment's first point, so that point
                    // or the interpolated one is not added twice.
                    i = startIndex + 1
                }

                // Add all points that are inside of bounds
                while (i < routeGeoPoints.size && routeOffsets[i] < arrowEnd) {
                    boundedGeoPoints.add(routeGeoPoints[i])
                    i += 1
                }

                // Add empty space offset geo point added to end of point
                val endSegment = findSegment(routeOffsets, arrowEnd)
                if (endSegment != null) {
                    val (endIndex, remainingOffset) = endSegment
                    if (remainingOffset == Distance.ZERO) {
                        // If offset is zero, then this is exactly the point within the route
                        boundedGeoPoints.add(routeGeoPoints[endIndex])
                    } else {
                        // If offset is not zero, then this is in-between two points within the route
                        boundedGeoPoints.add(
                            routeGeoPoints[endIndex].intermediatePointTo(routeGeoPoints[endIndex + 1], remainingOffset),
                        )
                    }
                    // The next instruction continues from here unless its own start segment resets
                    // the cursor.
                    i = endIndex + 1
                }

                // Ranges with fewer than two points are dropped. build() needs the last two points
                // for both the polyline and the arrowhead angle.
                if (boundedGeoPoints.size >= 2) {
                    val instructionBuilder = GeoJsonInstructionBuilder(
                        routeOffset = end,
                        geoPoints = boundedGeoPoints,
                    )
                    instructionBuilders.add(instructionBuilder)
                } else {
                    // This may happen if the instruction is too short or too far from the route
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            "GeoJsonInstruction",
                            LogLevel.WARN,
                            "Instruction has less than 2 points, " +
                                "instructionRange=$instructionRange, " +
                                "geoPoints=${boundedGeoPoints}, routeLength=${routeOffsets.last()}",
                            null,
                        )
                    }
                }
            }
            return instructionBuilders.map { it.build() }
        }

        class GeoJsonInstructionBuilder(
            val routeOffset: Distance,
            val geoPoints: List<GeoPoint>,
        ) {
            fun build(): GeoJsonInstruction {
                return GeoJsonInstruction(
                    routeOffset = routeOffset,
                    instructionLine = Polyline(
                        id = PolylineId(),
                        coordinates = geoPoints,
                        geoJsonSourceId = SOURCE_ID_INSTRUCTION_LINE,
                        featureProperties = Properties(),
                    ),
                    instructionHead = GeoJsonMarkerConverter.toMarker(
                        GeoJsonMarkerOptions(
                            sourceId = SOURCE_ID_INSTRUCTION_ARROWHEAD,
                            coordinate = geoPoints.last(),
                            properties = Properties(
                                """
                   {
                    "angle": ${
                                    geoPoints[geoPoints.lastIndex - 1].angleTo(geoPoints.last()).inDegrees() - BEARING_OFFSET_ANGLE_IN_DEGREES
                                }
                   }
                """,
                            ),
                        ),
                    ),
                )
            }
        }
    }
}
