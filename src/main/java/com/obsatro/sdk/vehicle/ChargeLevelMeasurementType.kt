package com.obsatro.sdk.vehicle

import kotlin.jvm.JvmInline

/**
 * Type of the provided charge level measurement.
 */
@ExperimentalVehicleDataApi
@JvmInline
public value class ChargeLevelMeasurementType private constructor(private val type: Int) {

    override fun toString(): String {
        // The match compares the wrapped Int, so an instance with an unlisted value falls through
        // to Unknown.
        return when (this) {
            True -> TRUE
            Usable -> USABLE
            UsableProjected -> USABLE_PROJECTED
            else -> UNKNOWN
        }
    }

    /**
     * The constructor is private, so these three values are the only instances callers can obtain.
     */
    public companion object {
        /**
         * Represents a raw, uncompensated, functional battery level.
         */
        public val True: ChargeLevelMeasurementType = ChargeLevelMeasurementType(0)

        /**
         * Represents a usable battery level where the charge is displayed.
         */
        public val Usable: ChargeLevelMeasurementType = ChargeLevelMeasurementType(1)

        /**
         * Represents a usable (projected) battery level after compensation of lifetime capacity
         * decrease.
         */
        public val UsableProjected: ChargeLevelMeasurementType = ChargeLevelMeasurementType(2)

        /**
         * These strings are what toString returns; changing them changes the printed form.
         */
        private const val TRUE = "True"
        private const val USABLE_PROJECTED = "Usable projected"
        private const val USABLE = "Usable"
        private const val UNKNOWN = "Unknown"
    }
}
