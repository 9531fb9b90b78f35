package com.obsatro.sdk.mapreferences.nds

/**
 * Identifies an NDS update region and its version.
 *
 * @property regionId the update region identifier.
 * @property versionId the version of the update region.
 */
public data class NdsRegionId(
    val regionId: Int,
    val versionId: Int,
)
