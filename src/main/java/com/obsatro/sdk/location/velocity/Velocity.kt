package com.obsatro.sdk.location.velocity

import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.AlphaExtendedLocationApi

/**
 * The velocity part of a location.
 *
 * @property speed the ground speed, or `null` if unknown.
 * @property speedometerReading the speed shown by the vehicle's speedometer, or `null` if unknown.
 */
@AlphaExtendedLocationApi
data class Velocity(
    val speed: VehicleSpeed?,
    val speedometerReading: Speed? = null,
)
