/*
 * Closed set of four hazard severity levels that kotlinx.serialization can encode, with each level
 * a stateless singleton object.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import kotlinx.serialization.Serializable

@Serializable
internal sealed class SerializableHazardSeverity {
    @Serializable
    object Minor : SerializableHazardSeverity()

    @Serializable
    object Medium : SerializableHazardSeverity()

    @Serializable
    object Major : SerializableHazardSeverity()

    @Serializable
    object Critical : SerializableHazardSeverity()
}
