/*
 * Maps decoder results to telemetry values. decodingStatus weighs a fresh decode against any
 * cached decode and the coverage flag to pick a DecodingStatus or null. toDecoderType classifies a
 * LocationDecoder by substrings of its runtime class name. Neither keeps state, and the log tag is
 * the only shared member.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.datamanagement.locationdecoder.DecodedLocation
import com.obsatro.sdk.datamanagement.locationdecoder.DecodingCoverage
import com.obsatro.sdk.datamanagement.locationdecoder.LocationDecoder
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.telemetry.DecoderType
import com.obsatro.sdk.navigation.horizon.telemetry.DecodingStatus

internal object DecodingMapper {
    private val TAG = DecodingMapper::class

    fun decodingStatus(
        decodedLocation: DecodedLocation,
        cachedDecodedLocation: DecodedLocation?,
        insufficientCoverage: Boolean,
    ): DecodingStatus? = when {
        // A cached full decode outranks every other case, including insufficientCoverage, and
        // yields no status.
        cachedDecodedLocation?.decodingCoverage == DecodingCoverage.Full -> {
            null
        }
        // Reached only when the cached decode was not full, so a full fresh decode marks a retry
        // that filled the gap.
        cachedDecodedLocation != null && decodedLocation.decodingCoverage == DecodingCoverage.Full -> {
            DecodingStatus.FULL_COVERAGE_ON_RETRY
        }
        insufficientCoverage -> {
            DecodingStatus.INSUFFICIENT_COVERAGE
        }
        cachedDecodedLocation == null -> {
            when (decodedLocation.decodingCoverage) {
                DecodingCoverage.Full -> DecodingStatus.FULL_COVERAGE
                else -> DecodingStatus.PARTIAL_COVERAGE
            }
        }
        else -> {
            // Cached and fresh decodes are both partial but coverage is sufficient, so nothing new
            // is reported.
            null
        }
    }

    fun toDecoderType(locationDecoder: LocationDecoder): DecoderType {
        val name = locationDecoder::class.java.name
        val exposedType = when {
            // Order matters: the longer names are tested first because they also contain the plain
            // UnifiedLocationDecoder substring.
            name.contains("UnifiedLocationDecoderForTileStoreEngine") -> {
                DecoderType.UNIFIED_TILE_STORE
            }
            name.contains("UnifiedLocationDecoderForOfflineEngine") -> {
                DecoderType.UNIFIED_NDS
            }
            name.contains("UnifiedLocationDecoder") -> {
                DecoderType.UNIFIED_GENERIC
            }
            name.contains("NdsOpenlrDecoder") -> {
                DecoderType.NATIVE_NDS
            }
            else -> {
                Logger.d(TAG) {
                    "Cannot decode unknown decoder type: $name"
                }
                DecoderType.UNKNOWN
            }
        }
        return exposedType
    }
}
