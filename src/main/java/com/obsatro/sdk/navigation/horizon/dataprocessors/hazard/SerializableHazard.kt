/*
 * Holds one hazard record in a form kotlinx.serialization can encode and decode; its details and
 * last-update time may be null.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import kotlinx.serialization.Serializable

@Serializable
internal data class SerializableHazard(
    val id: String,
    val type: SerializableHazardType,
    val category: SerializableHazardCategory,
    val severity: SerializableHazardSeverity,
    val detailedInformation: SerializableHazardInformation?,
    val location: SerializableHazardLocation,
    val version: Int,
    val lastUpdated: Long?,
)
