package com.obsatro.sdk.routing.options

import com.obsatro.sdk.routing.common.ExperimentalHomeAsChargingDestinationApi

/**
 * Defines the types of locations where the driver can charge.
 *
 * @property HomeCharger Indicates that the waypoint of the itinerary is the home charger of the driver.
 * @property NoPersonalCharger Indicates that this waypoint of the itinerary does not have a personal charger.
 */
@ExperimentalHomeAsChargingDestinationApi
class PersonalChargingCapability private constructor(
    private val type: Int,
) {
    /**
     * The constructor is private, so these two are the only instances. equals is not overridden,
     * so comparison is by reference, which works because no other instance can exist.
     */
    companion object {
        val NoPersonalCharger: PersonalChargingCapability = PersonalChargingCapability(0)
        val HomeCharger: PersonalChargingCapability = PersonalChargingCapability(1)
    }

    override fun toString(): String {
        return when (type) {
            // Only the codes 0 and 1 are ever created.
            0 -> "NoPersonalCharger"
            1 -> "HomeCharger"
            else -> "Invalid"
        }
    }
}
