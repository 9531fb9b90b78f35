/*
 * Wraps a fuel type string that serializes as a bare JSON string. The companion names ten known
 * values, and the constructor accepts unlisted strings unchanged. Two wrappers are equal only when
 * their strings match exactly.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class FuelTypeJsonModel(public val content: String) {

    /** Known fuel type values. */
    public companion object {
        public val Petrol: FuelTypeJsonModel = FuelTypeJsonModel("Petrol")
        /**
         * The Kotlin name and the wire string differ in case here. Lpg holds "LPG", so a wrapper
         * built from "lpg" is not equal to it; Lng and Cng follow the same pattern.
         */
        public val Lpg: FuelTypeJsonModel = FuelTypeJsonModel("LPG")
        public val Diesel: FuelTypeJsonModel = FuelTypeJsonModel("Diesel")
        public val Biodiesel: FuelTypeJsonModel = FuelTypeJsonModel("Biodiesel")
        public val DieselForCommercialVehicles: FuelTypeJsonModel = FuelTypeJsonModel("DieselForCommercialVehicles")
        public val E85: FuelTypeJsonModel = FuelTypeJsonModel("E85")
        public val Lng: FuelTypeJsonModel = FuelTypeJsonModel("LNG")
        public val Cng: FuelTypeJsonModel = FuelTypeJsonModel("CNG")
        public val Hydrogen: FuelTypeJsonModel = FuelTypeJsonModel("Hydrogen")
        public val AdBlue: FuelTypeJsonModel = FuelTypeJsonModel("AdBlue")
    }
}
