/*
 * Names fuel kinds as constants of an inline Int wrapper whose private constructor lets only the
 * companion create them, and toString turns each back into its constant name.
 */
package com.obsatro.sdk.vehicle

/**
 * A type of fuel used by a combustion engine.
 */
@JvmInline
public value class FuelType private constructor(private val value: Int) {

    /**
     * The when needs an else because a value class is not a closed set; a constant added below
     * without its own branch here prints Invalid.
     */
    override fun toString(): String = when (this) {
        petrol -> "petrol"
        diesel -> "diesel"
        lpg -> "lpg"
        cng -> "cng"
        lng -> "lng"
        e85 -> "e85"
        bioDiesel -> "bioDiesel"
        commercialVehicleDiesel -> "commercialVehicleDiesel"
        hydrogen -> "hydrogen"
        adBlue -> "adBlue"
        else -> "Invalid"
    }

    /**
     * Each constant wraps a distinct code, so equality and toString tell them apart.
     */
    public companion object {
        public val petrol: FuelType = FuelType(0)
        public val diesel: FuelType = FuelType(1)
        public val lpg: FuelType = FuelType(2)
        public val cng: FuelType = FuelType(3)
        public val lng: FuelType = FuelType(4)
        public val e85: FuelType = FuelType(5)
        public val bioDiesel: FuelType = FuelType(6)
        public val commercialVehicleDiesel: FuelType = FuelType(7)
        public val hydrogen: FuelType = FuelType(8)
        public val adBlue: FuelType = FuelType(9)
    }
}
