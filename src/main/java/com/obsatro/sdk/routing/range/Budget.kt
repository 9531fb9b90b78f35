package com.obsatro.sdk.routing.range

import com.obsatro.quantity.Volume
import kotlin.time.Duration
import com.obsatro.quantity.Distance as DistanceQuantity
import com.obsatro.quantity.Energy as EnergyQuantity

/**
 * The budget of a range calculation: how far the vehicle may go from the origin.
 */
public abstract class Budget {

    /**
     * A budget of distance travelled.
     *
     * @property budget The distance.
     */
    public data class Distance(val budget: DistanceQuantity) : Budget()

    /**
     * A budget of travel time.
     *
     * @property budget The travel time.
     */
    public data class Time(val budget: Duration) : Budget()

    /**
     * A budget of electric energy consumed.
     *
     * @property budget The energy.
     */
    public data class Energy(val budget: EnergyQuantity) : Budget()

    /**
     * A budget of fuel consumed.
     *
     * @property budget The volume of fuel.
     */
    public data class Fuel(val budget: Volume) : Budget()
}
