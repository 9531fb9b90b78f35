package com.obsatro.sdk.vehicle

/**
 * Regenerative braking mode.
 */
@ExperimentalVehicleDataApi
@JvmInline
value class RegenerativeBrakingMode private constructor(private val type: Int) {

    /**
     * The constructor is private, so these three are the only values. Two modes are equal exactly
     * when their codes match.
     */
    companion object {
        /** Regenerative braking is disabled. */
        val Disabled: RegenerativeBrakingMode = RegenerativeBrakingMode(0x01)

        /** Regenerative braking is partially enabled. */
        val PartiallyEnabled: RegenerativeBrakingMode = RegenerativeBrakingMode(0x02)

        /** Regenerative braking is fully enabled. */
        val FullyEnabled: RegenerativeBrakingMode = RegenerativeBrakingMode(0x03)
    }
}
