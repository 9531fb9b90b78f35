package com.obsatro.sdk.location.position

import com.obsatro.sdk.location.AlphaExtendedLocationApi

/**
 * Type of position
 *
 * @property Default - The position is sourced from the available data source.
 * @property MapMatched - The position is matched on the map.
 * In this mode, the position returned by the location provider is snapped to a single navigable path.
 * @property SoftDR - Emulates Soft Dead Reckoning behavior to smoothen the location updates.
 */
@AlphaExtendedLocationApi
@JvmInline
public value class Type private constructor(private val value: Int) {
    /**
     * Only the three companion values have names. Any other wrapped Int prints "Invalid".
     */
    override fun toString(): String = when (this) {
        Default -> "Default"
        MapMatched -> "MapMatched"
        SoftDR -> "SoftDR"
        else -> "Invalid"
    }

    public companion object {
        /**
         * The constructor is private, so Kotlin callers get instances only from these constants.
         * Equality compares the wrapped Int.
         */
        public val Default: Type = Type(0)
        public val MapMatched: Type = Type(1)
        public val SoftDR: Type = Type(2)
    }
}
