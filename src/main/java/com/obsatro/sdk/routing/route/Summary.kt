package com.obsatro.sdk.routing.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.common.BetaTimeZoneApi
import com.obsatro.sdk.routing.common.BetaTollCostApi
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone
import kotlin.time.Duration

/**
 * Additional information for a planned route.
 * @property length length of the whole route.
 * @property travelTime time of travel along the route.
 * @property trafficDelay delay in traffic time due to accidents, construction, rush hour, etc.
 * @property trafficLength part of route with delays in traffic time.
 * @property departureTimeWithZone departure time with time zone offset of the route.
 * @property arrivalTimeWithZone arrival time with time zone offset of the route.
 * @property consumptionForWholeLength the traction battery state changes during whole route.
 * @property consumptionUpToReachableOffset the traction battery state changes during route up to
 * the reachable offset.
 * @property remainingBudget remaining consumption budget.
 * @property reachableOffset reachable offset along the route.
 * ----
 * @param length length of the whole route.
 * @param travelTime time of travel along to route.
 * @param trafficDelay delay in traffic time due to accidents, construction, rush hour, etc.
 * @param trafficLength part of route with delays in traffic time.
 * @param departureTime departure time with time zone offset of the route.
 * @param arrivalTime arrival time with time zone offset of the route.
 * @param consumptionForWholeLength the traction battery state changes during whole route.
 * @param consumptionUpToReachableOffset the traction battery state changes during route up to
 * the reachable offset.
 * @param tollPrices toll prices for route, empty if there are no toll prices within route.
 */
@OptIn(BetaTollCostApi::class, BetaTimeZoneApi::class)
class Summary(
    val length: Distance,
    val travelTime: Duration,
    val trafficDelay: Duration = Duration.ZERO,
    val trafficLength: Distance = Distance.ZERO,
    val departureTimeWithZone: Calendar,
    val arrivalTimeWithZone: Calendar,
    val consumptionForWholeLength: Consumption? = null,
    val consumptionUpToReachableOffset: Consumption? = null,
    val remainingBudget: Consumption? = null,
    val reachableOffset: Distance? = null,
) {
    /**
     * Stays null when the primary constructor is used; departureTime then rebuilds the value from
     * departureTimeWithZone.
     */
    @BetaTimeZoneApi
    private var _departureTime: ZonedDateTime? = null

    /**
     * Stays null when the primary constructor is used; arrivalTime then rebuilds the value from
     * arrivalTimeWithZone.
     */
    @BetaTimeZoneApi
    private var _arrivalTime: ZonedDateTime? = null

    /**
     * Stays empty unless a constructor taking tollPrices is used.
     */
    @BetaTollCostApi
    private var _tollPrices: List<TollPrice> = emptyList()

    @BetaTimeZoneApi
    constructor(
        length: Distance,
        travelTime: Duration,
        trafficDelay: Duration = Duration.ZERO,
        trafficLength: Distance = Distance.ZERO,
        departureTime: ZonedDateTime,
        arrivalTime: ZonedDateTime,
        consumptionForWholeLength: Consumption? = null,
        consumptionUpToReachableOffset: Consumption? = null,
        remainingBudget: Consumption? = null,
        reachableOffset: Distance? = null,
    ) : this(
        length = length,
        travelTime = travelTime,
        trafficDelay = trafficDelay,
        trafficLength = trafficLength,
        departureTimeWithZone = Calendar.getInstance().apply {
            // Calendar holds whole milliseconds only, so sub-millisecond parts of departureTime
            // are lost here. That is why the original is also kept in _departureTime.
            timeInMillis = departureTime.toInstant().toEpochMilli()
            timeZone = TimeZone.getTimeZone(departureTime.zone)
        },
        arrivalTimeWithZone = Calendar.getInstance().apply {
            // Same millisecond truncation as for departure; the original is kept in _arrivalTime.
            timeInMillis = arrivalTime.toInstant().toEpochMilli()
            timeZone = TimeZone.getTimeZone(arrivalTime.zone)
        },
        consumptionForWholeLength = consumptionForWholeLength,
        consumptionUpToReachableOffset = consumptionUpToReachableOffset,
        remainingBudget = remainingBudget,
        reachableOffset = reachableOffset,
    ) {
        // This body runs after the init check. Keeping the given values means the getters return
        // them exactly, not a copy rebuilt from the truncated Calendar.
        _departureTime = departureTime
        _arrivalTime = arrivalTime
    }

    @BetaTollCostApi
    constructor(
        length: Distance,
        travelTime: Duration,
        trafficDelay: Duration = Duration.ZERO,
        trafficLength: Distance = Distance.ZERO,
        departureTimeWithZone: Calendar,
        arrivalTimeWithZone: Calendar,
        consumptionForWholeLength: Consumption? = null,
        consumptionUpToReachableOffset: Consumption? = null,
        remainingBudget: Consumption? = null,
        reachableOffset: Distance? = null,
        tollPrices: List<TollPrice> = emptyList(),
    ) : this(
        length = length,
        travelTime = travelTime,
        trafficDelay = trafficDelay,
        trafficLength = trafficLength,
        departureTimeWithZone = departureTimeWithZone,
        arrivalTimeWithZone = arrivalTimeWithZone,
        consumptionForWholeLength = consumptionForWholeLength,
        consumptionUpToReachableOffset = consumptionUpToReachableOffset,
        remainingBudget = remainingBudget,
        reachableOffset = reachableOffset,
    ) {
        _tollPrices = tollPrices
        // ZoneId.of throws DateTimeException if the Calendar's zone id is not one java.time
        // accepts. In that case this constructor fails, unlike the primary one.
        _departureTime = departureTimeWithZone.time.toInstant().atZone(
            ZoneId.of(departureTimeWithZone.timeZone.id),
        )
        _arrivalTime = arrivalTimeWithZone.time.toInstant().atZone(
            ZoneId.of(arrivalTimeWithZone.timeZone.id),
        )
    }

    /**
     * @param length length of the whole route.
     * @param travelTime time of travel along the route.
     * @param trafficDelay delay in traffic time due to accidents, construction, rush hour, etc.
     * @param trafficLength part of route with delays in traffic time.
     * @param consumptionForWholeLength the traction battery state changes during whole route.
     * @param consumptionUpToReachableOffset the traction battery state changes during route up to
     * the reachable offset.
     * @param tollPrices toll prices for route, empty if there are no toll prices within route.
     *
     */
    @BetaTimeZoneApi
    @BetaTollCostApi
    constructor(
        length: Distance,
        travelTime: Duration,
        trafficDelay: Duration = Duration.ZERO,
        trafficLength: Distance = Distance.ZERO,
        departureTime: ZonedDateTime,
        arrivalTime: ZonedDateTime,
        consumptionForWholeLength: Consumption? = null,
        consumptionUpToReachableOffset: Consumption? = null,
        remainingBudget: Consumption? = null,
        reachableOffset: Distance? = null,
        tollPrices: List<TollPrice> = emptyList(),
    ) : this(
        length = length,
        travelTime = travelTime,
        trafficDelay = trafficDelay,
        trafficLength = trafficLength,
        departureTimeWithZone = Calendar.getInstance().apply {
            // Calendar keeps milliseconds only; the exact departureTime is stored below.
            timeInMillis = departureTime.toInstant().toEpochMilli()
            timeZone = TimeZone.getTimeZone(departureTime.zone)
        },
        arrivalTimeWithZone = Calendar.getInstance().apply {
            timeInMillis = arrivalTime.toInstant().toEpochMilli()
            timeZone = TimeZone.getTimeZone(arrivalTime.zone)
        },
        consumptionForWholeLength = consumptionForWholeLength,
        consumptionUpToReachableOffset = consumptionUpToReachableOffset,
        remainingBudget = remainingBudget,
        reachableOffset = reachableOffset,
    ) {
        // The given ZonedDateTime values are stored unchanged, so the getters return them with
        // full precision and zone.
        _tollPrices = tollPrices
        _departureTime = departureTime
        _arrivalTime = arrivalTime
    }

    /**
     * Toll prices for the route.
     */
    @BetaTollCostApi
    val tollPrices: List<TollPrice>
        get() = _tollPrices

    /**
     * arrival time to destination
     */
    @BetaTimeZoneApi
    val arrivalTime: ZonedDateTime
        get() = _arrivalTime ?: ZonedDateTime.ofInstant(
            arrivalTimeWithZone.toInstant(),
            arrivalTimeWithZone.timeZone.toZoneId(),
        )

    /**
     * departure time from origin
     */
    @BetaTimeZoneApi
    val departureTime: ZonedDateTime
        get() = _departureTime ?: ZonedDateTime.ofInstant(
            departureTimeWithZone.toInstant(),
            departureTimeWithZone.timeZone.toZoneId(),
        )

    /**
     * Every constructor passes through the primary one, so this check covers all of them. Null
     * consumptions are dropped before comparing. At most one concrete Consumption class may
     * remain: all null passes, and two values of the same class pass. Two different classes throw
     * IllegalArgumentException.
     */
    init {
        require(
            listOf(
                consumptionForWholeLength,
                consumptionUpToReachableOffset,
                remainingBudget,
            )
                .filterNotNull()
                .map {
                    // Only the runtime class is compared here, not the values.
                    it::class
                }
                .toSet()
                .count() <= 1,
        ) {
            "Cannot mix multiple consumption types: ${
                listOf(
                    consumptionForWholeLength,
                    consumptionUpToReachableOffset,
                    remainingBudget,
                ).filterNotNull().map {
                    it::class
                }.toSet()
            }"
        }
    }

    /**
     * tollPrices and the stored ZonedDateTime values take no part in equality. Two summaries with
     * the same Calendars but different toll lists are equal. Calendar equality also compares
     * settings such as first day of week, not only the instant and zone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Summary) return false

        if (length != other.length) return false
        if (travelTime != other.travelTime) return false
        if (trafficDelay != other.trafficDelay) return false
        if (trafficLength != other.trafficLength) return false
        if (departureTimeWithZone != other.departureTimeWithZone) return false
        if (arrivalTimeWithZone != other.arrivalTimeWithZone) return false
        if (consumptionForWholeLength != other.consumptionForWholeLength) return false
        if (consumptionUpToReachableOffset != other.consumptionUpToReachableOffset) return false
        if (remainingBudget != other.remainingBudget) return false
        if (reachableOffset != other.reachableOffset) return false

        return true
    }

    /**
     * Must combine exactly the fields compared in equals, or equal summaries could hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = length.hashCode()
        result = 31 * result + travelTime.hashCode()
        result = 31 * result + trafficDelay.hashCode()
        result = 31 * result + trafficLength.hashCode()
        result = 31 * result + departureTimeWithZone.hashCode()
        result = 31 * result + arrivalTimeWithZone.hashCode()
        result = 31 * result + (consumptionForWholeLength?.hashCode() ?: 0)
        result = 31 * result + (consumptionUpToReachableOffset?.hashCode() ?: 0)
        result = 31 * result + (remainingBudget?.hashCode() ?: 0)
        result = 31 * result + (reachableOffset?.hashCode() ?: 0)
        return result
    }

    /**
     * Calendars are printed as instants, so their time zones do not appear in the text.
     */
    override fun toString(): String {
        return "Summary(" +
            "length=$length, " +
            "travelTime=$travelTime, " +
            "trafficDelay=$trafficDelay, " +
            "trafficLength=$trafficLength, " +
            "departureTimeWithZone=${departureTimeWithZone.toInstant()}, " +
            "arrivalTimeWithZone=${arrivalTimeWithZone.toInstant()}, " +
            "consumptionForWholeLength=$consumptionForWholeLength, " +
            "consumptionUpToReachableOffset=$consumptionUpToReachableOffset, " +
            "remainingBudget=$remainingBudget, " +
            "reachableOffset=$reachableOffset" +
            ")"
    }
}
