package com.obsatro.sdk.routing.options.calculation

import com.obsatro.sdk.routing.common.BetaTimeZoneApi
import java.time.ZonedDateTime

/**
 * Defines how to specify a potential time-dependent set of options.
 */
@BetaTimeZoneApi
public sealed class PlanningTime {

    /**
     * Indicates that the route calculation should be performed to the provided arrival time with traffic tolerances
     * and best possible traversal speed results.
     *
     * The desired arrival date and time of this route. Can be a moment in the past, present or future.
     * In this case the departure times provided in the 'departAt' won't be taken into account.
     * The provided 'arriveAt' will determine the departure time.
     *
     * @param arrivalTime The desired arrival [ZonedDateTime] of the calculated route. This includes an absolute point in
     *                    time as well as a time zone. The calculated route will be adapted to the specified arrival time
     *                    according to the traversal speed information.
     */
    public class ArrivalTime(
        public val arrivalTime: ZonedDateTime,
    ) : PlanningTime()

    /**
     * Indicates that the route calculation should be performed from the provided departure time with traffic tolerances
     * and best possible traversal speed results.
     *
     * @param departureTime The desired departure [ZonedDateTime] of the calculated route. This includes an absolute
     *                      point in time as well as a time zone. Can be a moment in the past, present or future.
     *                      The calculated route will be adapted to the specified departure time according to the
     *                      traversal speed information.
     */
    public class DepartureTime(
        public val departureTime: ZonedDateTime,
    ) : PlanningTime()

    /**
     * The getter calls ZonedDateTime.now() on every read, so NOW is never cached: two reads may
     * give different instants, taken from the system clock in the system default time zone. Read
     * it once and reuse the value when several times must share one moment.
     */
    public companion object {

        /**
         * Returns the current time.
         */
        public val NOW: ZonedDateTime
            get() = ZonedDateTime.now()
    }
}
