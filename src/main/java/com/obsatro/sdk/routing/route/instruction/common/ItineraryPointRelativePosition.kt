package com.obsatro.sdk.routing.route.instruction.common

import kotlin.jvm.JvmInline

/// An enum class representing the relative position of an itinerary point.
@JvmInline
public value class ItineraryPointRelativePosition private constructor(private val value: Int) {

    /// Returns the [ItineraryPointRelativePosition] value as a string.
    public override fun toString(): String = when (this) {
        // "Invalid" is only a fallback, because the compiler cannot see that the when over the
        // four values is exhaustive.
        Undetermined -> "Undetermined"
        Left -> "Left"
        Right -> "Right"
        Ahead -> "Ahead"
        else -> "Invalid"
    }

    /**
     * With a private constructor, codes 0 to 3 are the only instances; Undetermined is code 0, and
     * equality compares these codes.
     */
    public companion object {
        /// Undetermined relative position
        public val Undetermined: ItineraryPointRelativePosition = ItineraryPointRelativePosition(0)

        /// Left relative position
        public val Left: ItineraryPointRelativePosition = ItineraryPointRelativePosition(1)

        /// Right relative position
        public val Right: ItineraryPointRelativePosition = ItineraryPointRelativePosition(2)

        /// Ahead relative position
        public val Ahead: ItineraryPointRelativePosition = ItineraryPointRelativePosition(3)
    }
}
