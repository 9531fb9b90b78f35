/*
 * Models the status of a charging point as one of four Int-backed constants. toString names each
 * one and falls back to an empty string.
 */
package com.obsatro.sdk.location.poi.ev

/**
 * The current status of a charging point.
 */
@JvmInline
public value class Status private constructor(private val value: Int) {

    override fun toString(): String = when (this) {
        Available -> "Available"
        Occupied -> "Occupied"
        OutOfService -> "OutOfService"
        Reserved -> "Reserved"
        else -> ""
    }

    /**
     * Codes 0 to 3 must stay distinct, since equality compares only them.
     */
    public companion object {
        public val Available: Status = Status(0)
        public val Occupied: Status = Status(1)
        public val OutOfService: Status = Status(2)
        public val Reserved: Status = Status(3)
    }
}
