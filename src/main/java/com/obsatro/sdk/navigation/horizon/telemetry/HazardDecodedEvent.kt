package com.obsatro.sdk.navigation.horizon.telemetry

import com.obsatro.sdk.datamanagement.locationdecoder.DataVersion
import com.obsatro.sdk.hazards.model.HazardType
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Telemetry event about decoding the location of a hazard.
 */
internal data class HazardDecodedEvent(
    val timestamp: Long,
    val hazardType: HazardType,
    val hazardLocationCategory: HazardLocationCategory,
    val openLR: String,
    val status: DecodingStatus,
    val decodeLength: Int,
    val decoderType: DecoderType,
    val decoderVersion: DataVersion,
    val isIncompleteMapData: Boolean,
    val segmentsMatched: List<SegmentMatched>,
    val mapDataSource: MapDataSource,
) : Event(Consent.Pseudonymized)
