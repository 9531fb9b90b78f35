package com.obsatro.sdk.navigation.horizon.telemetry

import com.obsatro.sdk.datamanagement.locationdecoder.DataVersion
import com.obsatro.sdk.safetylocations.model.SafetyLocationId
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Telemetry event about decoding the location of a safety location.
 */
internal data class SafetyLocationDecodedEvent(
    val timestamp: Long,
    val safetyLocationId: SafetyLocationId,
    val type: SafetyLocationType,
    val openLocationReference: String,
    val decodingStatus: DecodingStatus,
    val decodeLength: Int,
    val decoderType: DecoderType,
    val decoderData: DataVersion,
    val speedLimit: Int,
    val decodingTimeMs: Int,
    val isIncompleteMapData: Boolean,
    val matchStatuses: List<SegmentMatched>,
    val mapDataSource: MapDataSource,
) : Event(Consent.Pseudonymized)
