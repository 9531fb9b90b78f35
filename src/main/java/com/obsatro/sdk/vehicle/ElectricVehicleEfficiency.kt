package com.obsatro.sdk.vehicle

/**
 * Efficiency of an electric vehicle: either the efficiencies of changing velocity and altitude, or
 * the energy used and recuperated per change of altitude.
 *
 * @property velocityChange efficiency of accelerating and decelerating, or `null`.
 * @property altitudeChange efficiency of climbing and descending, or `null`.
 * @property altitudeChangeEnergy energy per change of altitude, or `null`.
 */
public class ElectricVehicleEfficiency internal constructor(
    public val velocityChange: VelocityChangeEfficiency?,
    public val altitudeChange: AltitudeChangeEfficiency?,
    public val altitudeChangeEnergy: AltitudeChangeEnergy?,
) {
    /**
     * Creates an efficiency from the efficiencies of changing velocity and altitude.
     */
    public constructor(
        velocityChange: VelocityChangeEfficiency,
        altitudeChange: AltitudeChangeEfficiency,
    ) : this(velocityChange, altitudeChange, null)

    /**
     * Creates an efficiency from the energy used and recuperated per change of altitude.
     */
    public constructor(altitudeChangeEnergy: AltitudeChangeEnergy) : this(null, null, altitudeChangeEnergy)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElectricVehicleEfficiency) return false
        return velocityChange == other.velocityChange &&
            altitudeChange == other.altitudeChange &&
            altitudeChangeEnergy == other.altitudeChangeEnergy
    }

    override fun hashCode(): Int {
        var result = velocityChange?.hashCode() ?: 0
        result = 31 * result + (altitudeChange?.hashCode() ?: 0)
        result = 31 * result + (altitudeChangeEnergy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ElectricVehicleEfficiency(velocityChange=$velocityChange, altitudeChange=$altitudeChange, " +
            "altitudeChangeEnergy=$altitudeChangeEnergy)"
}
