/*
 * Mutable holder for a last-decoded timestamp and a posted-insufficient flag, both settable in
 * place.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online

internal data class TelemetryData(
    var lastDecodedTimestamp: Long,
    var postedInsufficient: Boolean = false,
)
