package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import kotlinx.serialization.Serializable

/**
 * An additional information about a hazard. The exact information depends on the hazard type.
 */
@Serializable
internal sealed class SerializableHazardInformation {

    /**
     * Represents detailed information about road works.
     *
     * @property lengthAffectedInMeters Length affected by roadworks in meters.
     * @property currentSpeedKmh Current speed through roadworks in km/h.
     * @property laneChangesExpected True, if lane changes are expected. False, if lane changes are not expected.
     */
    @Serializable
    public class RoadWorks(
        public val lengthAffectedInMeters: Long?,
        public val currentSpeedKmh: Long?,
        public val laneChangesExpected: Boolean?,
    ) : SerializableHazardInformation()

    /**
     * Represents detailed information about bad road conditions.
     *
     * @property potholes Road is damaged by potholes if true.
     */
    @Serializable
    public class BadRoadConditions(public val potholes: Boolean) : SerializableHazardInformation()

    /**
     * Represents detailed information about reduced visibility.
     *
     * @property dueToHeavyRain Due to heavy rain if true.
     * @property dueToFog Due to fog if true.
     */
    @Serializable
    public class ReducedVisibility(
        public val dueToHeavyRain: Boolean?,
        public val dueToFog: Boolean?,
    ) : SerializableHazardInformation()

    /**
     * Represents detailed information about a jam tail.
     *
     * @property speedAtTailKmh Speed in km/h at the jam tail.
     */
    @Serializable
    public class JamTail(public val speedAtTailKmh: Long) : SerializableHazardInformation()

    /**
     * Represents detailed information about strong wind.
     *
     * @property forHighSidedVehicles Relevant for high-sided vehicles if true.
     */
    @Serializable
    public class StrongWind(public val forHighSidedVehicles: Boolean) : SerializableHazardInformation()

    /**
     * Represents detailed information about objects on the road.
     *
     * @property animal Animals on the road if true.
     * @property people People on the road if true.
     */
    @Serializable
    public class ObjectsOnRoad(
        public val animal: Boolean?,
        public val people: Boolean?,
    ) : SerializableHazardInformation()
}
