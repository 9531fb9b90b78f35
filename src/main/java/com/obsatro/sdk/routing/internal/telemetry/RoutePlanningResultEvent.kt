package com.obsatro.sdk.routing.internal.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.PersonalChargingCapability
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.Avoid
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.vehicle.VehicleType

/**
 * An event that represents the result of route planning.
 *
 * @property timestampInMs The timestamp of the event in milliseconds.
 * @property responseTimeInMs The elapsed response time for the route planning in milliseconds.
 * @property computationSource The source of the route computation.
 * @property mapType Defines the map type from which the response was generated.
 * @property mapGeography Defines the map geography from which the response was generated.
 * @property isPlugAndChargePreferred Defines if the plug and charge is preferred on the route.
 * @property outcome The outcome of the route planning.
 * @property routePlanningOptions The route planning options.
 */
public data class RoutePlanningResultEvent(
    val timestampInMs: Long,
    val responseTimeInMs: Long,
    val computationSource: ComputationSource,

    val mapType: MapType,
    val mapGeography: MapGeography,

    val isPlugAndChargePreferred: Boolean,

    val outcome: Either<Success, Failure>,
    val routePlanningOptions: RoutePlanningOptions,
) : Event(Consent.Anonymized) {
    /**
     * Represents the type of map.
     */
    public enum class MapType {
        /**
         * The map type is not known.
         */
        UNKNOWN_MAP_TYPE,

        /**
         * The Genesis map.
         */
        GENESIS,

        /**
         * The Orbis map.
         */
        ORBIS,
    }

    /**
     * Represents the region of map.
     */
    public enum class MapGeography {
        /**
         * The map geography is not known.
         */
        UNKNOWN_MAP_GEOGRAPHY,

        /**
         * A map geography that covers the entire world.
         */
        WORLD,

        /**
         * A map geography that covers Europe.
         */
        EUROPE,

        /**
         * A map geography that covers the US.
         */
        US,

        /**
         * A map geography that covers Korea.
         */
        KOREA,
    }

    /**
     * Represents the failure of the RoutePlanningResultEvent.
     *
     * @property reason The reason for the failure of the route planning.
     */
    public data class Failure(
        val reason: RoutingFailure,
    )

    /**
     * Represents the success of the RoutePlanningResultEvent.
     *
     * @property routes The routes that were planned.
     */
    public data class Success(
        val routes: List<Route>,
    ) {
        /**
         * Represents a route that was planned.
         *
         * @property id The unique identifier of the route.
         * @property legs The legs of the route.
         * @property summary The summary of the route.
         */
        public data class Route(
            val id: RouteId,
            val legs: List<RouteLeg>,
            val summary: Summary,
        )

        /**
         * Represents a leg of a planned route.
         *
         * @property length The distance of the route leg.
         * @property endOfLegChargingInformation EOL charging information.
         */
        public data class RouteLeg(
            val length: Distance,
            val endOfLegChargingInformation: EndOfLegChargingInformation? = null,
        )

        /**
         * Represents a summary of a planned route.
         *
         * @property planningTime The time information of the route.
         */
        public data class Summary(
            val planningTime: PlanningTime,
        )

        /**
         * Represents a time information for a planned route.
         *
         * Note: Arrival UTC offset can be null.
         *
         * @property departureEpochSeconds The epoch seconds for the route departure.
         * @property departureUTCOffsetInSeconds The UTC offset of the departure time in seconds.
         * @property arrivalEpochSeconds The epoch seconds for the route arrival.
         * @property arrivalUTCOffsetInSeconds The UTC offset of the arrival time in seconds.
         */
        public data class PlanningTime(
            val departureEpochSeconds: Long,
            val departureUTCOffsetInSeconds: Int,
            val arrivalEpochSeconds: Long,
            val arrivalUTCOffsetInSeconds: Int? = null,
        )

        /**
         * Represents EOL charging information for a planned route.
         *
         * @property chargingTimeSeconds The EOL charging time.
         * @property plugAndChargeSupport Plug and charge is used on the charging stop.
         */
        public data class EndOfLegChargingInformation(
            val chargingTimeSeconds: Long,
            val plugAndChargeSupport: Boolean = false
        )
    }

    /**
     * Represents an itinerary that was planned.
     *
     * @property destination Details about the destination of the itinerary.
     * @property planningCriteriaPerLeg The criteria used for planning the itinerary for each leg.
     */
    public data class Itinerary(
        val destination: Destination,
        val planningCriteriaPerLeg: List<PlanningCriteria>,
    ) {
        /**
         * Represents a destination of an itinerary.
         *
         * @property personalChargingCapability The personal charging capability for the destination.
         */
        public data class Destination(
            val personalChargingCapability: PersonalChargingCapability,
        )

        /**
         * Represents the planning criteria of an itinerary leg.
         *
         * @property vehicleType The vehicle type used in the planning criteria.
         * @property routeType The route type used in the planning criteria.
         * @property avoids The elements to avoid in the planning criteria.
         */
        public data class PlanningCriteria(
            val vehicleType: VehicleType,
            val routeType: RouteType,
            val avoids: Set<Avoid>?,
        )
    }
}
