package com.obsatro.sdk.datamanagement.locationdecoder

import com.obsatro.sdk.mapreferences.MapReferences
import java.util.Objects

/**
 * Details about a decoded location.
 *
 * @property mapReferences The map references of the decoded location.
 * @property decodingCoverage Whether the full or only a partial location was decoded.
 * @property segmentMatchStatuses A list of [com.obsatro.sdk.datamanagement.locationdecoder.SegmentMatchStatus] of the decoded segments.
 * @property incompleteMapData Whether the map data used for decoding was incomplete.
 */
data class DecodedLocation(
    val mapReferences: MapReferences,
    val decodingCoverage: DecodingCoverage,
    val segmentMatchStatuses: List<SegmentMatchStatus>,
    val incompleteMapData: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the same runtime class also returns false for null.
        if (javaClass != other?.javaClass) return false

        other as DecodedLocation

        // The list is compared by content and order.
        if (mapReferences != other.mapReferences) return false
        if (decodingCoverage != other.decodingCoverage) return false
        if (segmentMatchStatuses != other.segmentMatchStatuses) return false
        if (incompleteMapData != other.incompleteMapData) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            mapReferences,
            decodingCoverage,
            segmentMatchStatuses,
            incompleteMapData,
        )
    }

    override fun toString(): String {
        return "DecodedLocation(" +
            "mapReferences=$mapReferences, decodingCoverage=$decodingCoverage," +
            "decodedSegments=$segmentMatchStatuses" +
            "incompleteMapData=$incompleteMapData" +
            ")"
    }
}
