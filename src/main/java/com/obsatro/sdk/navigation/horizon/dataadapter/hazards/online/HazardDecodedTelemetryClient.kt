/*
 * Builds HazardDecodedEvent telemetry records describing how a hazard's location was decoded, and
 * posts them through Telemetry. There are three entry points. An area event always reports full
 * coverage with no length. A decoded event takes its status from DecodingMapper and adds the
 * decoded length and per-segment match results. A failure event is sent at most once per hazard
 * id. The constructor registers the archive, and every post is wrapped so that its exceptions are
 * discarded. The only state shared between calls is the set of hazard ids whose failure was
 * already reported.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.hazards.online

import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.datamanagement.locationdecoder.SegmentMatchStatus
import com.obsatro.sdk.hazards.model.Hazard
import com.obsatro.sdk.hazards.model.HazardLocation
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataadapter.DecodedLocationUtils
import com.obsatro.sdk.hazards.model.HazardId
import com.obsatro.sdk.navigation.horizon.dataadapter.DecodingMapper
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.dataadapter.hazards.online.HazardDecodedMapper.toHazardLocationCategory
import com.obsatro.sdk.navigation.horizon.telemetry.DecodingStatus
import com.obsatro.sdk.navigation.horizon.telemetry.HazardDecodedEvent
import com.obsatro.sdk.navigation.horizon.telemetry.HorizonMapDataSourceObject
import com.obsatro.sdk.navigation.horizon.telemetry.SegmentMatched
import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive
import com.obsatro.sdk.telemetry.Telemetry

internal class HazardDecodedTelemetryClient {

    /**
     * This code only adds to the set and never clears it, so each hazard id produces at most one
     * failure event for the lifetime of this instance.
     */
    private val alreadyReportedFailures: MutableSet<HazardId> = mutableSetOf()

    /**
     * The archive is registered when the client is created, so it exists before any of the post
     * methods can run.
     */
    init {
        Telemetry.registerArchive(NavigationFcdArchive())
    }

    /**
     * Pairs consecutive coordinates of a Linear hazard location with the decoder's per-segment
     * status. For example, three points and two statuses give (p0,p1,status0) and (p1,p2,status1).
     * Any other location type, fewer than two points, or a count that is not exactly one more than
     * the number of statuses returns an empty list.
     */
    private fun processMatchStatuses(
        decodedLocation: DecodedLocation,
        hazardLocation: HazardLocation,
    ): List<SegmentMatched> {
        val segmentsMatched: MutableList<SegmentMatched> = mutableListOf()
        (hazardLocation as? HazardLocation.Linear)?.coordinates?.let { geoPoints ->
            if (geoPoints.size > 1 && geoPoints.size == decodedLocation.segmentMatchStatuses.size + 1) {
                // withIndex keeps each point's position, so the start index of a pair selects that
                // segment's status and the end point is simply the next vertex.
                geoPoints.withIndex().zipWithNext().mapTo(segmentsMatched) { (start, end) ->
                    SegmentMatched(
                        toMatchStatus(
                            decodedLocation.segmentMatchStatuses[start.index],
                        ),
                        geoPoints[start.index],
                        geoPoints[end.index],
                    )
                }
            }
        }
        return segmentsMatched
    }

    /**
     * Translates the decoder's match status into the telemetry enum of the same name; any value
     * not listed becomes UNKNOWN instead of raising an error.
     */
    private fun toMatchStatus(status: SegmentMatchStatus) =
        when (status) {
            SegmentMatchStatus.SUCCESS -> com.obsatro.sdk.navigation.horizon.telemetry.SegmentMatchStatus.SUCCESS
            SegmentMatchStatus.FAILURE -> com.obsatro.sdk.navigation.horizon.telemetry.SegmentMatchStatus.FAILURE
            SegmentMatchStatus.FAILURE_START_EMPTY -> com.obsatro.sdk.navigation.horizon.telemetry.SegmentMatchStatus.FAILURE_START_EMPTY
            SegmentMatchStatus.FAILURE_END_EMPTY -> com.obsatro.sdk.navigation.horizon.telemetry.SegmentMatchStatus.FAILURE_END_EMPTY
            SegmentMatchStatus.FAILURE_START_END_EMPTY -> com.obsatro.sdk.navigation.horizon.telemetry.SegmentMatchStatus.FAILURE_START_END_EMPTY
            else -> com.obsatro.sdk.navigation.horizon.telemetry.SegmentMatchStatus.UNKNOWN
        }

    /**
     * Reports an area hazard without using any decode result. The status is fixed at
     * FULL_COVERAGE, the length is 0, map data is marked complete and the segment list is empty,
     * so only the type, category, OpenLR string and decoder details vary. The timestamp defaults
     * to the wall-clock time of the call.
     */
    internal fun postHazardAreaDecodedEvent(
        openLr: String,
        locationDecoder: LocationDecoderWithPrefetching,
        hazard: Hazard,
        timestamp: Long = System.currentTimeMillis(),
    ) {
        // runCatching drops any exception raised while reading the data source, building the
        // event, logging or posting it, and its result is ignored, so telemetry problems never
        // reach the caller.
        runCatching {
            val mapDataSource = HorizonMapDataSourceObject.mapDataSource
            val decodedLocationEvent = HazardDecodedEvent(
                timestamp = timestamp,
                hazardType = hazard.type,
                hazardLocationCategory = hazard.location.toHazardLocationCategory(),
                openLR = openLr,
                status = DecodingStatus.FULL_COVERAGE,
                decodeLength = 0,
                decoderType = DecodingMapper.toDecoderType(locationDecoder),
                decoderVersion = locationDecoder.dataVersion,
                isIncompleteMapData = false,
                segmentsMatched = emptyList(),
                mapDataSource = mapDataSource,
            )

            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Posting telemetry data for hazard area with id: ${hazard.id}" +
                        ", mapDataSource = $mapDataSource" +
                        ", openlr: $openLr",
                    null,
                )
            }

            Telemetry.post(decodedLocationEvent)
        }
    }

    /**
     * Reports a completed decode. DecodingMapper derives the status from the fresh decode, the
     * optional cached decode and the insufficientCoverage flag. The event then carries the real
     * length, the incomplete-map flag and the segment matches. Exceptions are dropped in the same
     * way as for area events.
     */
    internal fun postHazardDecodedEvent(
        decodedLocation: DecodedLocation,
        cachedDecodedLocation: DecodedLocation?,
        openLr: String,
        locationDecoder: LocationDecoderWithPrefetching,
        hazard: Hazard,
        insufficientCoverage: Boolean = false,
        timestamp: Long = System.currentTimeMillis(),
    ) {
        runCatching {
            val mapDataSource = HorizonMapDataSourceObject.mapDataSource
            val decodingStatus = DecodingMapper.decodingStatus(
                decodedLocation = decodedLocation,
                cachedDecodedLocation = cachedDecodedLocation,
                insufficientCoverage = insufficientCoverage,
            )
            // When DecodingMapper returns a null status, nothing is built or posted for this
            // decode.
            decodingStatus?.let { status ->
                val matchStatuses = processMatchStatuses(decodedLocation, hazard.location)
                val mapReferences = decodedLocation.mapReferences
                // decodeLength is the arc length of the decoded map references, expressed in whole
                // centimetres and stored as an Int; for example, 125 m becomes 12500.
                // segmentsMatched stays empty unless the location is Linear with a matching number
                // of statuses.
                val decodedLocationEvent = HazardDecodedEvent(
                    timestamp = timestamp,
                    hazardType = hazard.type,
                    hazardLocationCategory = hazard.location.toHazardLocationCategory(),
                    openLR = openLr,
                    status = status,
                    decodeLength = DecodedLocationUtils.calculateArcLength(mapReferences)
                        .inWholeCentimeters()
                        .toInt(),
                    decoderType = DecodingMapper.toDecoderType(locationDecoder),
                    decoderVersion = locationDecoder.dataVersion,
                    isIncompleteMapData = decodedLocation.incompleteMapData,
                    segmentsMatched = matchStatuses,
                    mapDataSource = mapDataSource,
                )

                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Posting telemetry data for hazard with id: ${hazard.id}" +
                            ", mapDataSource = $mapDataSource" +
                            ", openlr: $openLr" +
                            ", status: ${status.name}" +
                            ", length: ${decodedLocationEvent.decodeLength} cm" +
                            " isIncompleteMapData: ${decodedLocation.incompleteMapData}",
                        null,
                    )
                }

                Telemetry.post(decodedLocationEvent)
            }
        }
    }

    /**
     * Reports a decode that failed, with status FAILURE, length 0 and no segments. The caller
     * supplies isIncompleteMapData. Only the first call for a given hazard id posts anything;
     * later calls return immediately.
     */
    internal fun postHazardDecodingFailedEvent(
        openLr: String,
        locationDecoder: LocationDecoderWithPrefetching,
        hazard: Hazard,
        isIncompleteMapData: Boolean,
        timestamp: Long = System.currentTimeMillis(),
    ) {
        // The id is recorded before the event is built, so if building or posting throws below,
        // this hazard will still not be reported again.
        if (alreadyReportedFailures.contains(hazard.id)) {
            return // Avoid reporting the same failure multiple times
        } else {
            alreadyReportedFailures.add(hazard.id)
        }
        runCatching {
            val mapDataSource = HorizonMapDataSourceObject.mapDataSource
            val decodingFailedEvent = HazardDecodedEvent(
                timestamp = timestamp,
                hazardType = hazard.type,
                hazardLocationCategory = hazard.location.toHazardLocationCategory(),
                openLR = openLr,
                status = DecodingStatus.FAILURE,
                decodeLength = 0,
                decoderType = DecodingMapper.toDecoderType(locationDecoder),
                decoderVersion = locationDecoder.dataVersion,
                isIncompleteMapData = isIncompleteMapData,
                segmentsMatched = emptyList(),
                mapDataSource = mapDataSource,
            )

            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Posting telemetry data for hazard with openlr: $openLr" +
                        ", status: Failure" +
                        " mapDataSource = $mapDataSource" +
                        ", isIncompleteMapData: $isIncompleteMapData",
                    null,
                )
            }

            Telemetry.post(decodingFailedEvent)
        }
    }

    companion object {
        /**
         * Tag used by the debug log messages of this class's post methods.
         */
        private val TAG = HazardDecodedTelemetryClient::class
    }
}
