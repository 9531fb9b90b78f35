/*
 * Gives the transponder states as constants of an inline Int wrapper; only the companion can
 * create them, because the constructor is private.
 */
package com.obsatro.sdk.vehicle

/**
 * Whether the vehicle carries an electronic toll collection (ETC) transponder.
 */
@JvmInline
public value class EtcTransponderAvailabilityType private constructor(private val value: Int) {

    /**
     * Matching compares the wrapped Int, and any value without its own branch, such as a newly
     * added constant, prints Invalid.
     */
    override fun toString(): String = when (this) {
        Unknown -> "Unknown"
        Available -> "Available"
        NotAvailable -> "NotAvailable"
        else -> "Invalid"
    }

    public companion object {
        public val Unknown: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType(0)
        public val Available: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType(1)
        public val NotAvailable: EtcTransponderAvailabilityType = EtcTransponderAvailabilityType(2)
    }
}
