/*
 * Builds safety-location decoded telemetry events, logs each one at INFO and posts it. A failure
 * event is skipped when the location id is already in the adapter's shared set. A decoded event is
 * posted only when the decoding mapper yields a status for the fresh decode, the cached decode and
 * the coverage flag. Segment match statuses are paired with consecutive coordinates to describe
 * each matched segment. Errors in either path are swallowed, and the decoded path logs them at
 * WARN.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online

import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.datamanagement.locationdecoder.SegmentMatchStatus
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.dataadapter.DecodedLocationUtils
import com.obsatro.sdk.navigation.horizon.dataadapter.DecodingMapper
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.telemetry.DecodingStatus
import com.obsatro.sdk.navigation.horizon.telemetry.HorizonMapDataSourceObject
import com.obsatro.sdk.navigation.horizon.telemetry.SafetyLocationDecodedEvent
import com.obsatro.sdk.navigation.horizon.telemetry.SegmentMatched
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import com.obsatro.sdk.telemetry.Telemetry
import com.obsatro.sdk.navigation.horizon.telemetry.SegmentMatchStatus as TelemetrySegmentMatchStatus

internal object OnlineSafetyLocationsDataAdapterCompanion {

    /**
     * Posts a FAILURE event with a decode length of zero, a decoding time of -1 and no match
     * statuses.
     */
    fun postSafetyLocationDecodingFailedEvent(
        openLr: String,
        locationDecoder: LocationDecoderWithPrefetching,
        safetyLocation: SafetyLocation,
        isIncompleteMapData: Boolean,
        timestamp: Long,
    ) {
        // Failures are ignored here; the id is remembered either way
        runCatching {
            // The map data source is read once, so the event and the log line report the same
            // value.
            val datasetId = HorizonMapDataSourceObject.mapDataSource

            if (!OnlineSafetyLocationsDataAdapter.sharedSet.contains(safetyLocation.id)) {
                // The speed limit is reported in whole kilometres per hour, or 0 when the location
                // has none.
                val safetyLocationDecodedEvent = SafetyLocationDecodedEvent(
                    timestamp = timestamp,
                    safetyLocationId = safetyLocation.id,
                    type = safetyLocation.type,
                    openLocationReference = openLr,
                    decodingStatus = DecodingStatus.FAILURE,
                    decodeLength = 0,
                    decoderType = DecodingMapper.toDecoderType(locationDecoder),
                    decoderData = locationDecoder.dataVersion,
                    speedLimit = safetyLocation.speedLimit?.inWholeKilometersPerHour()?.toInt() ?: 0,
                    decodingTimeMs = -1,
                    isIncompleteMapData = isIncompleteMapData,
                    matchStatuses = listOf(),
                    mapDataSource = datasetId,
                )

                // The message is only built when INFO is loggable, which avoids the string work
                // otherwise.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        "@SafetyLocations",
                        LogLevel.INFO,
                        "OnlineSafetyLocationsDataAdapter posting telemetry data for safety location with" +
                            " id: ${safetyLocation.id}, " +
                            "mapDataSource: $datasetId " +
                            "openlr: $openLr, " +
                            "status: Failure, " +
                            "isIncompleteMapData: $isIncompleteMapData",
                        null,
                    )
                }

                Telemetry.post(safetyLocationDecodedEvent)
            }
        }
        // Because this line is outside runCatching, later calls for the same id post nothing, even
        // when this attempt threw.
        OnlineSafetyLocationsDataAdapter.sharedSet.add(safetyLocation.id)
    }

    /**
     * Posts an event only when DecodingMapper.decodingStatus returns a status. A null status ends
     * the call silently, with nothing logged or posted. This path never reads or writes the shared
     * set.
     */
    @Suppress("LongParameterList")
    fun postSafetyLocationDecodedEvent(
        decodedLocation: DecodedLocation,
        coordinates: List<GeoPoint>,
        cachedDecodedLocation: DecodedLocation?,
        openLr: String,
        locationDecoder: LocationDecoderWithPrefetching,
        safetyLocation: SafetyLocation,
        insufficientCoverage: Boolean,
        retryNeededTimestamp: Long,
        timestamp: Long,
    ) {
        runCatching {
            val datasetId = HorizonMapDataSourceObject.mapDataSource
            DecodingMapper.decodingStatus(
                decodedLocation = decodedLocation,
                cachedDecodedLocation = cachedDecodedLocation,
                insufficientCoverage = insufficientCoverage,
            )?.let { decodingStatus ->
                val mappedMatchStatuses = processMatchStatuses(decodedLocation, coordinates)
                // decodeLength is the arc length of the decoded map references in whole
                // centimetres. decodingTimeMs is timestamp minus retryNeededTimestamp, so 5300 and
                // 4100 give 1200.
                val safetyLocationDecodedEvent = SafetyLocationDecodedEvent(
                    timestamp = timestamp,
                    safetyLocationId = safetyLocation.id,
                    type = safetyLocation.type,
                    openLocationReference = openLr,
                    decodingStatus = decodingStatus,
                    decodeLength = DecodedLocationUtils.calculateArcLength(decodedLocation.mapReferences)
                        .inWholeCentimeters().toInt(),
                    decoderType = DecodingMapper.toDecoderType(locationDecoder),
                    decoderData = locationDecoder.dataVersion,
                    speedLimit = safetyLocation.speedLimit?.inWholeKilometersPerHour()?.toInt() ?: 0,
                    decodingTimeMs = (timestamp - retryNeededTimestamp).toInt(),
                    isIncompleteMapData = decodedLocation.incompleteMapData,
                    matchStatuses = mappedMatchStatuses,
                    mapDataSource = datasetId,
                )

                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        "@SafetyLocations",
                        LogLevel.INFO,
                        "OnlineSafetyLocationsDataAdapter posting telemetry data for safety location with" +
                            " id: ${safetyLocation.id}, " +
                            "openlr: $openLr, " +
                            "status: ${decodingStatus.name}, " +
                            "length: ${safetyLocationDecodedEvent.decodeLength} cm, " +
                            "mapDataSource: $datasetId, " +
                            "isIncompleteMapData: ${decodedLocation.incompleteMapData}, " +
                            "matchedStatuses: $mappedMatchStatuses",
                        null,
                    )
                }
                Telemetry.post(safetyLocationDecodedEvent)
            }
        }.onFailure { e ->
            if (Logger.isLoggable(LogLevel.WARN)) {
                // Errors are logged with the safety location id and are not rethrown, so the
                // caller's work goes on.
                Logger.__writeln_internal_do_not_use__(
                    "@SafetyLocations",
                    LogLevel.WARN,
                    "OnlineSafetyLocationsDataAdapter failed " +
                        "to post telemetry event for safety location ${safetyLocation.id}:" +
                        " ${e.message}",
                    null,
                )
            }
        }
    }

    /**
     * Maps each decoder match status to the telemetry status of the same name; any other value
     * becomes UNKNOWN.
     */
    private fun toMatchStatus(status: SegmentMatchStatus) = when (status) {
        SegmentMatchStatus.FAILURE -> TelemetrySegmentMatchStatus.FAILURE
        SegmentMatchStatus.SUCCESS -> TelemetrySegmentMatchStatus.SUCCESS
        SegmentMatchStatus.FAILURE_START_EMPTY -> TelemetrySegmentMatchStatus.FAILURE_START_EMPTY
        SegmentMatchStatus.FAILURE_END_EMPTY -> TelemetrySegmentMatchStatus.FAILURE_END_EMPTY
        SegmentMatchStatus.FAILURE_START_END_EMPTY -> TelemetrySegmentMatchStatus.FAILURE_START_END_EMPTY
        else -> TelemetrySegmentMatchStatus.UNKNOWN
    }

    /**
     * Pairs each pair of consecutive coordinates with the status at the first point's index. For
     * example, 3 coordinates and 2 statuses give segment 0→1 with status 0 and segment 1→2 with
     * status 1. Any other size combination, or fewer than 2 coordinates, yields an empty list.
     */
    private fun processMatchStatuses(
        decodedLocation: DecodedLocation,
        coordinates: List<GeoPoint>,
    ): List<SegmentMatched> =
        mutableListOf<SegmentMatched>().apply {
            // Since a.index runs up to coordinates.size - 2, this size check keeps every lookup
            // into segmentMatchStatuses in range.
            if (coordinates.size > 1 &&
                coordinates.size == decodedLocation.segmentMatchStatuses.size + 1
            ) {
                // withIndex keeps each point's position, so the status lookup and both endpoints
                // come from the same index pair.
                coordinates.withIndex().zipWithNext().forEach { (a, b) ->
                    add(
                        SegmentMatched(
                            matchStatus = toMatchStatus(decodedLocation.segmentMatchStatuses[a.index]),
                            startLocation = coordinates[a.index],
                            endLocation = coordinates[b.index],
                        ),
                    )
                }
            }
        }
}
