package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.mappers.GeoPointJsonModel
import kotlinx.serialization.Serializable

/**
 * Serializable form of a hazard location. Subtypes serialize under their fully qualified class
 * names, so renaming or moving one breaks reading previously stored data.
 */
@Serializable
internal sealed class SerializableHazardLocation {

    @Serializable
    class Area(val area: List<GeoPointJsonModel>) : SerializableHazardLocation()

    @Serializable
    class Linear(val positions: List<GeoPointJsonModel>) : SerializableHazardLocation()

    /**
     * The course is kept in whole degrees.
     */
    @Serializable
    class Spot(val position: GeoPointJsonModel, val course: Long?) : SerializableHazardLocation()
}
