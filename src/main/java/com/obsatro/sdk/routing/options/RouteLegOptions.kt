/*
 * Holds per-leg routing options: supporting points and optional charging information, plus a route
 * type, avoids and vehicle that only the secondary constructors set, some of them behind opt-in
 * annotations. Each secondary constructor first delegates to the primary one and then fills
 * private backing fields, which read-only getters expose. Equality and hashing use the supporting
 * points, charging information and route type, and toString shortens long point lists for logging.
 */
package com.obsatro.sdk.routing.options

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.AlphaMultimodalApi
import com.obsatro.sdk.routing.common.ExperimentalMultimodalVehicleApi
import com.obsatro.sdk.routing.options.calculation.Avoid
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.vehicle.ChargingInformation
import com.obsatro.sdk.vehicle.Vehicle

/**
 * Wrapper class containing route leg specific options.
 * @param supportingPoints Supporting points.
 * @param chargingInformation Charging information. Optional.
 */
public class RouteLegOptions(
    public val supportingPoints: List<GeoPoint>,
    public val chargingInformation: ChargingInformation? = null,
) {
    /**
     * These backing fields start as null and are assigned only in the secondary constructor
     * bodies, after the primary constructor has run.
     */
    private var _routeType: RouteType? = null

    private var _avoids: Set<Avoid>? = null

    @ExperimentalMultimodalVehicleApi
    private var _vehicle: Vehicle? = null

    public val routeType: RouteType?
        get() = _routeType

    @AlphaMultimodalApi
    public val avoids: Set<Avoid>?
        get() = _avoids

    @ExperimentalMultimodalVehicleApi
    public val vehicle: Vehicle?
        get() = _vehicle

    /**
     * This opt-in overload stores the route type and avoids, and the vehicle stays null.
     */
    @AlphaMultimodalApi
    public constructor(
        supportingPoints: List<GeoPoint> = emptyList(),
        chargingInformation: ChargingInformation? = null,
        routeType: RouteType? = null,
        avoids: Set<Avoid>? = null,
    ) : this(supportingPoints, chargingInformation) {
        _routeType = routeType
        _avoids = avoids
    }

    /**
     * This experimental overload is the only one that sets all three optional backing fields.
     */
    @ExperimentalMultimodalVehicleApi
    public constructor(
        supportingPoints: List<GeoPoint> = emptyList(),
        chargingInformation: ChargingInformation? = null,
        routeType: RouteType? = null,
        avoids: Set<Avoid>? = null,
        vehicle: Vehicle? = null,
    ) : this(supportingPoints, chargingInformation) {
        _routeType = routeType
        _avoids = avoids
        _vehicle = vehicle
    }

    /**
     * This overload needs no opt-in and stores only the route type, so avoids and vehicle remain
     * null.
     */
    public constructor(
        supportingPoints: List<GeoPoint> = emptyList(),
        chargingInformation: ChargingInformation? = null,
        routeType: RouteType? = null,
    ) : this(supportingPoints, chargingInformation) {
        _routeType = routeType
    }

    /**
     * Equality is decided by the supporting points, the charging information and the route type,
     * the same three values that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteLegOptions) return false

        if (supportingPoints != other.supportingPoints) return false
        if (chargingInformation != other.chargingInformation) return false
        if (routeType != other.routeType) return false
        return true
    }

    /**
     * The three values are folded with multiplier 31, and a null value adds 0.
     */
    override fun hashCode(): Int {
        var result = supportingPoints.hashCode()
        result = 31 * result + (chargingInformation?.hashCode() ?: 0)
        result = 31 * result + (routeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Long lists are shortened to the first and last ten points
        val points = if (supportingPoints.size > NUMBER_OF_SUPPORTING_POINTS_IN_LOG) {
            // For 25 points, head holds indices 0 to 9, tail holds indices 15 to 24, and the
            // marker reads "..5..".
            val head = supportingPoints.subList(0, 10)
            val tail = supportingPoints.subList(supportingPoints.size - 10, supportingPoints.size)
            val builder = StringBuilder()
            builder.append("[")
            head.joinTo(builder, ", ")
            // The count equals size minus 20, which is the number of skipped points because head
            // and tail take ten each.
            builder.append(", .." + (supportingPoints.size - NUMBER_OF_SUPPORTING_POINTS_IN_LOG) + ".. ,")
            tail.joinTo(builder, ", ")
            builder.append("]").toString()
        } else {
            // Lists of 20 or fewer points are printed in full.
            supportingPoints.joinToString(", ", "[", "]")
        }
        return "RouteLegOptions(" +
            "supportingPoints=" + points +
            ", " +
            "chargingInformation=" + chargingInformation +
            ", " +
            "routeType=" + routeType +
            ")"
    }

    private companion object {
        /**
         * The fixed head and tail of ten points each match this value of 20, and the omitted count
         * subtracts it.
         */
        private const val NUMBER_OF_SUPPORTING_POINTS_IN_LOG = 20
    }
}
