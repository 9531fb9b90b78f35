/*
 * One element of OpenlrResult.versionedArcKeys: an unsigned arc key ID paired with an update
 * region version ID.
 */
package com.obsatro.sdk.nds.openlr

data class VersionedArcKeyId(
    val arcKeyId: ULong,
    val updateRegionVersionId: Int
)
