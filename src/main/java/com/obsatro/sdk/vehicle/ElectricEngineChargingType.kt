/*
 * Wraps an Int in an inline value class whose private constructor lets only the companion build
 * instances, 0 for plug-in and 1 for self-charging; toString turns each into a display label.
 */
package com.obsatro.sdk.vehicle

/**
 * Type of engine.
 */
@ExperimentalVehicleDataApi
@JvmInline
public value class ElectricEngineChargingType private constructor(private val type: Int) {

    override fun toString(): String {
        // The match compares the wrapped Int, so any value other than 0 or 1 prints as "Unknown".
        return when (this) {
            PlugIn -> PLUG_IN
            SelfCharging -> SELF_CHARGING
            else -> UNKNOWN
        }
    }

    public companion object {
        private const val PLUG_IN = "Plug-in"
        private const val SELF_CHARGING = "Self-charging"
        private const val UNKNOWN = "Unknown"

        public val PlugIn: ElectricEngineChargingType = ElectricEngineChargingType(0)
        public val SelfCharging: ElectricEngineChargingType = ElectricEngineChargingType(1)
    }
}
