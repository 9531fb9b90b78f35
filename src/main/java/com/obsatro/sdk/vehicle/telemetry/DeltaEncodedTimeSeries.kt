package com.obsatro.sdk.vehicle.telemetry

import java.util.Arrays

/**
 * Representation of a delta-encoded time series signal fields.
 *
 * @property datumBasis Basis of the datum series.
 * @property timestampBasis Basis of the timestamp series.
 * @property datumDeltas Deltas of the datum series.
 * @property timestampDeltas Deltas of the timestamp series.
 * @property datumDeltaExponent Exponent of the datum series.
 * @property timestampDeltaExponent Exponent of the timestamp series.
 */
public class DeltaEncodedTimeSeries(
    public val datumBasis: Long,
    public val timestampBasis: Long,
    public val datumDeltas: ByteArray,
    public val timestampDeltas: ByteArray,
    public val datumDeltaExponent: Long = 0,
    public val timestampDeltaExponent: Long = 0,
) {
    /**
     * Written by hand so the delta arrays compare by content; `==` on a ByteArray compares
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeltaEncodedTimeSeries

        if (datumBasis != other.datumBasis) return false
        if (timestampBasis != other.timestampBasis) return false
        if (!Arrays.equals(datumDeltas, other.datumDeltas)) return false
        if (!Arrays.equals(timestampDeltas, other.timestampDeltas)) return false
        if (datumDeltaExponent != other.datumDeltaExponent) return false
        return timestampDeltaExponent == other.timestampDeltaExponent
    }

    /**
     * Uses the same fields as equals, with content hashes for the arrays, so series that compare
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = datumBasis.hashCode()
        result = 31 * result + timestampBasis.hashCode()
        result = 31 * result + Arrays.hashCode(datumDeltas)
        result = 31 * result + Arrays.hashCode(timestampDeltas)
        result = 31 * result + datumDeltaExponent.hashCode()
        result = 31 * result + timestampDeltaExponent.hashCode()
        return result
    }

    /**
     * Prints the array contents; a plain string template would show only each array's type and
     * identity hash.
     */
    override fun toString(): String =
        "DeltaEncodedTimeSeries(datumBasis=$datumBasis, timestampBasis=$timestampBasis, " +
            "datumDeltas=${Arrays.toString(datumDeltas)}, timestampDeltas=${Arrays.toString(timestampDeltas)}, " +
            "datumDeltaExponent=$datumDeltaExponent, timestampDeltaExponent=$timestampDeltaExponent)"
}
