package com.obsatro.sdk.search.ev

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Power
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.location.poi.ev.AccessType
import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.location.poi.ev.Status
import com.obsatro.sdk.search.BetaEvSearchApi
import com.obsatro.sdk.search.model.geometry.RectangleGeometry
import com.obsatro.sdk.vehicle.ConnectorType
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Options of an EV charging station search: around a position ([geoBias] with [radius]), in a
 * rectangle ([rectangleGeometry]) or along a [route].
 *
 * @property geoBias Position the search is centered on and results are biased to.
 * @property radius Radius around [geoBias] within which stations are searched.
 * @property rectangleGeometry Rectangle within which stations are searched; it takes precedence
 * over [radius].
 * @property route Route along which stations are searched. At least two points, or empty.
 * @property maxDetourDuration The maximum time a station may add to the [route].
 * @property connectors Connector types the stations must have.
 * @property minPower Minimum charging power of the stations.
 * @property maxPower Maximum charging power of the stations.
 * @property chargePointOperators Operators the stations are limited to.
 * @property preferredChargePointOperators Operators whose stations are ranked first.
 * @property eMobilityServiceProviders Service providers the stations are limited to.
 * @property preferredEMobilityServiceProviders Service providers whose stations are ranked first.
 * @property onlyPlugAndChargeCapable Whether only plug-and-charge capable stations are returned.
 * @property limit Maximum number of results, from [MIN_LIMIT] to [MAX_LIMIT].
 * @property locale Language the results are returned in.
 * @property status Availability status the stations must have, or null for any.
 * @property accessTypeList Access types the stations must have.
 * @property nearbyPoiCategories Categories of places the stations must have nearby.
 * @property plugAndChargePreferredEmsps Service providers whose plug-and-charge is preferred.
 */
@BetaEvSearchApi
public class EvSearchOptions(
    public val geoBias: GeoPoint? = null,
    public val radius: Distance? = null,
    public val rectangleGeometry: RectangleGeometry? = null,
    public val route: List<GeoPoint> = emptyList(),
    public val maxDetourDuration: Duration? = null,
    public val connectors: Set<ConnectorType> = emptySet(),
    public val minPower: Power? = null,
    public val maxPower: Power? = null,
    public val chargePointOperators: Set<ChargePointOperator> = emptySet(),
    public val preferredChargePointOperators: Set<ChargePointOperator> = emptySet(),
    public val eMobilityServiceProviders: Set<EMobilityServiceProvider> = emptySet(),
    public val preferredEMobilityServiceProviders: Set<EMobilityServiceProvider> = emptySet(),
    public val onlyPlugAndChargeCapable: Boolean = false,
    public val limit: Int = DEFAULT_LIMIT,
    public val locale: Locale = Locale.getDefault(),
    public val status: Status? = null,
    public val accessTypeList: List<AccessType> = emptyList(),
    public val nearbyPoiCategories: Set<StandardCategoryId> = emptySet(),
    public val plugAndChargePreferredEmsps: Set<EMobilityServiceProvider> = emptySet(),
) {
    init {
        require(route.isEmpty() || route.size >= 2) {
            "The route is required to have at least two geo-coordinates."
        }
        require(route.isNotEmpty() || geoBias != null || rectangleGeometry != null) {
            "Either a geoBias, a rectangleGeometry or a route is required."
        }
        require(limit in MIN_LIMIT..MAX_LIMIT) {
            "The limit must be in the range $MIN_LIMIT to $MAX_LIMIT. Passed $limit"
        }
        maxDetourDuration?.let {
            require(it.isPositive() && it <= MAX_DETOUR_UPPER_LIMIT) {
                "The maxDetourDuration must be in the range (0, $MAX_DETOUR_UPPER_LIMIT]. Passed $it"
            }
        }
        if (minPower != null && maxPower != null) {
            require(minPower <= maxPower) { "The minPower must not be greater than the maxPower." }
        }
    }

    override fun toString(): String =
        "EvSearchOptions(geoBias=$geoBias, radius=$radius, rectangleGeometry=$rectangleGeometry, " +
            "route=$route, maxDetourDuration=$maxDetourDuration, connectors=$connectors, " +
            "minPower=$minPower, maxPower=$maxPower, chargePointOperators=$chargePointOperators, " +
            "preferredChargePointOperators=$preferredChargePointOperators, " +
            "eMobilityServiceProviders=$eMobilityServiceProviders, " +
            "preferredEMobilityServiceProviders=$preferredEMobilityServiceProviders, " +
            "onlyPlugAndChargeCapable=$onlyPlugAndChargeCapable, limit=$limit, locale=$locale, status=$status, " +
            "accessTypeList=$accessTypeList, nearbyPoiCategories=$nearbyPoiCategories, " +
            "plugAndChargePreferredEmsps=$plugAndChargePreferredEmsps)"

    public companion object {
        /**
         * The default number of results.
         */
        public const val DEFAULT_LIMIT: Int = 10

        /**
         * The minimum number of results that can be requested.
         */
        public const val MIN_LIMIT: Int = 1

        /**
         * The maximum number of results that can be requested.
         */
        public const val MAX_LIMIT: Int = 100

        /**
         * The upper bound of [maxDetourDuration].
         */
        public val MAX_DETOUR_UPPER_LIMIT: Duration = 1.toDuration(DurationUnit.HOURS)
    }
}
