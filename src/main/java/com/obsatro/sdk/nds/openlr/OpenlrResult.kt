/*
 * Holds what OpenlrDecoder.decode returns: versioned arc keys plus unsigned start and end
 * distances in meters.
 */
package com.obsatro.sdk.nds.openlr

data class OpenlrResult(
    val versionedArcKeys: Array<VersionedArcKeyId>,
    val distanceFromStartMeters: UInt,
    val distanceFromEndMeters: UInt
)
