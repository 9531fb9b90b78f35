/*
 * Declares a kotlinx-serializable closed set of four hazard category singletons.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import kotlinx.serialization.Serializable

@Serializable
internal sealed class SerializableHazardCategory {
    @Serializable
    object Road : SerializableHazardCategory()

    @Serializable
    object Traffic : SerializableHazardCategory()

    @Serializable
    object Generic : SerializableHazardCategory()

    @Serializable
    object Weather : SerializableHazardCategory()
}
