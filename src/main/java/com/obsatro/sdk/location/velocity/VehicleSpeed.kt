package com.obsatro.sdk.location.velocity

import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.AlphaExtendedLocationApi

/**
 * The speed of the vehicle with its error.
 *
 * @property value the measured speed.
 * @property error the error of [value], or `null` if unknown.
 */
@AlphaExtendedLocationApi
data class VehicleSpeed(
    val value: Speed,
    val error: Speed? = null,
)
