package com.obsatro.sdk.routing.options

import com.obsatro.quantity.Angle
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.routing.common.ExperimentalHomeAsChargingDestinationApi
import java.util.UUID
import kotlin.time.Duration

/**
 * Describes a location through which a route should pass.
 *
 * @property place The place to include in the route.
 * @property heading The heading required by the route at the location.
 */
class ItineraryPoint(
    val place: Place,
    val heading: Angle? = null,
) {
    /**
     * The time spent at the location.
     */
    var pauseTime: Duration = Duration.ZERO
        private set

    /**
     * The unique identifier of the itinerary point.
     */
    var id: ItineraryPointId = ItineraryPointId()
        /**
         * Each instance gets its own default ID. Only the constructors that take an ID replace it,
         * after the delegated constructors have run.
         */
        private set

    /**
     * The ID of a charging station at this location.
     */
    var chargingStationId: ItineraryPointId? = null
        private set

    /**
     * Defines the itinerary point as a stop or via point.
     */
    var waypointType: WaypointType? = null
        private set

    /**
     * The personal charging capability for this itinerary point.
     */
    @ExperimentalHomeAsChargingDestinationApi
    var personalChargingCapability: PersonalChargingCapability? = null
        private set

    /**
     * Describes a location through which a route should pass.
     *
     * @param place The place to include in the route.
     * @param heading The heading required by the route at the location.
     * @param pauseTime The time spent at the location.
     *
     * @throws IllegalArgumentException If the pause time is negative.
     */
    constructor(
        place: Place,
        heading: Angle? = null,
        pauseTime: Duration = Duration.ZERO,
    ) : this(place, heading) {
        // The primary constructor skips this check, but its pause time is always the zero default,
        // so every instance holds a non-negative pause time. The secondary constructors all reach
        // this one, so they share the check.
        require(pauseTime >= Duration.ZERO) { "Pause time cannot be negative." }
        this.pauseTime = pauseTime
    }

    /**
     * Describes a location through which a route should pass.
     *
     * @param place The place to include in the route.
     * @param heading The heading required by the route at the location.
     * @param pauseTime The time spent at the location.
     * @param chargingStationId The ID of a charging station at this location.
     * @param waypointType Defines the itinerary point as a stop or via point.
     *
     * @throws IllegalArgumentException If the pause time is negative.
     */
    constructor(
        place: Place,
        heading: Angle? = null,
        pauseTime: Duration = Duration.ZERO,
        chargingStationId: ItineraryPointId? = null,
        waypointType: WaypointType? = null,
    ) : this(place, heading, pauseTime) {
        this.chargingStationId = chargingStationId
        this.waypointType = waypointType
    }

    /**
     * Describes a location through which a route should pass.
     *
     * @param id The unique identifier of the itinerary point.
     * @param place The place to include in the route.
     * @param heading The heading required by the route at the location.
     * @param pauseTime The time spent at the location.
     * @param chargingStationId The ID of a charging station at this location.
     * @param waypointType Defines the itinerary point as a stop or via point.
     *
     * @throws IllegalArgumentException If the pause time is negative.
     */
    constructor(
        id: ItineraryPointId,
        place: Place,
        heading: Angle? = null,
        pauseTime: Duration = Duration.ZERO,
        chargingStationId: ItineraryPointId? = null,
        waypointType: WaypointType? = null,
    ) : this(place, heading, pauseTime, chargingStationId, waypointType) {
        // This replaces the default ID assigned during delegation, so the caller's ID wins.
        this.id = id
    }

    /**
     * Describes a location through which a route should pass.
     *
     * @param id The unique identifier of the itinerary point.
     * @param place The place to include in the route.
     * @param heading The heading required by the route at the location.
     * @param pauseTime The time spent at the location.
     * @param chargingStationId The ID of a charging station at this location.
     * @param waypointType Defines the itinerary point as a stop or via point.
     * @param personalChargingCapability The personal charging capability for this itinerary point.
     *
     * @throws IllegalArgumentException If the pause time is negative.
     */
    @ExperimentalHomeAsChargingDestinationApi
    constructor(
        id: ItineraryPointId,
        place: Place,
        heading: Angle? = null,
        pauseTime: Duration = Duration.ZERO,
        chargingStationId: ItineraryPointId? = null,
        waypointType: WaypointType? = null,
        personalChargingCapability: PersonalChargingCapability? = null,
    ) : this(id, place, heading, pauseTime, chargingStationId, waypointType) {
        this.personalChargingCapability = personalChargingCapability
    }

    /**
     * The ID and personal charging capability are left out, so two points with different IDs but
     * the same place, heading, pause time, station and waypoint type compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryPoint) return false

        if (place != other.place) return false
        if (heading != other.heading) return false
        if (pauseTime != other.pauseTime) return false
        if (chargingStationId != other.chargingStationId) return false
        if (waypointType != other.waypointType) return false

        return true
    }

    /**
     * This hashes the same five fields that equals compares, in the same order. A field added to
     * one must be added to the other, or equal points could hash differently.
     */
    override fun hashCode(): Int {
        var result = place.hashCode()
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + pauseTime.hashCode()
        result = 31 * result + (chargingStationId?.hashCode() ?: 0)
        result = 31 * result + (waypointType?.hashCode() ?: 0)
        return result
    }

    /**
     * The ID is printed even though equals ignores it, so two equal points can print differently.
     * The personal charging capability is not printed. A missing station ID prints as "null".
     */
    override fun toString(): String {
        return "ItineraryPoint(" +
            "id=$id, place=$place, heading=$heading, pauseTime=$pauseTime, " +
            "chargingStationId=${chargingStationId ?: "null"}, waypointType=$waypointType" +
            ")"
    }
}
