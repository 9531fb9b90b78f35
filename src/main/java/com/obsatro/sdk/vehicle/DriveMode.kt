/*
 * Defines four experimental drive modes as an inline wrapper over private Int codes 0 to 3,
 * obtainable only through the companion constants.
 */
package com.obsatro.sdk.vehicle

import kotlin.jvm.JvmInline

/**
 * Drive mode of a vehicle.
 */
@ExperimentalVehicleDataApi
@JvmInline
value class DriveMode private constructor(private val type: Int) {
    companion object {
        val Eco: DriveMode = DriveMode(0)
        val Comfort: DriveMode = DriveMode(1)
        val Sport: DriveMode = DriveMode(2)
        val SuperSport: DriveMode = DriveMode(3)
    }
}
