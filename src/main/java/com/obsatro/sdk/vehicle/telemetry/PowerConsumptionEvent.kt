package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.quantity.Force
import com.obsatro.quantity.Speed
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.vehicle.AltitudeChangeEfficiency
import com.obsatro.sdk.vehicle.VelocityChangeEfficiency

/**
 * Electric vehicle power consumption as a function of:
 * - Speed in moving air
 * - Speed Changes - mapped as accel/decel with mapped speeds
 * - Altitude Changes - mapped as ascent/descent with mapped speeds
 *
 * @property timestamp Timestamp at which the consumption was calculated
 * @property speedConsumption The speed consumption table as a function of speed in moving air
 * @property velocityChangeEfficiency The velocity change efficiency curves
 * @property altitudeChangeEfficiency The altitude change efficiency curves
 * @exception IllegalArgumentException If all the arguments are null
 */
public class PowerConsumptionEvent(
    public val timestamp: Long,
    public val speedConsumption: Map<Speed, Force>?,
    public val velocityChangeEfficiency: VelocityChangeEfficiency?,
    public val altitudeChangeEfficiency: AltitudeChangeEfficiency?,
) : Event(Consent.Anonymized) {
    /**
     * A timestamp alone is rejected: at least one consumption model must be non-null, otherwise
     * construction throws IllegalArgumentException.
     */
    init {
        if (speedConsumption == null && velocityChangeEfficiency == null && altitudeChangeEfficiency == null) {
            throw IllegalArgumentException("At least one of the parameters must be provided")
        }
    }

    /**
     * Two events are equal when all four properties match; null in the same slot on both sides
     * counts as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PowerConsumptionEvent

        if (timestamp != other.timestamp) return false
        // Maps compare by their entries, so two tables with the same speed-to-force pairs are
        // equal.
        if (speedConsumption != other.speedConsumption) return false
        if (velocityChangeEfficiency != other.velocityChangeEfficiency) return false
        if (altitudeChangeEfficiency != other.altitudeChangeEfficiency) return false
        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        // A null property contributes 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        result = 31 * result + (speedConsumption?.hashCode() ?: 0)
        result = 31 * result + (velocityChangeEfficiency?.hashCode() ?: 0)
        result = 31 * result + (altitudeChangeEfficiency?.hashCode() ?: 0)
        return result
    }
}
