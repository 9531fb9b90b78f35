package com.obsatro.sdk.routing.route.instruction.common

import kotlin.jvm.JvmInline

/// An enum class representing the possible landmarks a maneuver can have.
@JvmInline
public value class Landmark private constructor(private val type: Int) {

    /// Returns the [Landmark] value as a string.
    public override fun toString(): String = when (this) {
        // Each name matches its companion property, and the else branch exists only to satisfy the
        // compiler.
        EndOfRoad -> "EndOfRoad"
        AtTrafficLight -> "AtTrafficLight"
        OntoBridge -> "OntoBridge"
        OnBridge -> "OnBridge"
        AfterBridge -> "AfterBridge"
        IntoTunnel -> "IntoTunnel"
        InsideTunnel -> "InsideTunnel"
        AfterTunnel -> "AfterTunnel"
        else -> "Invalid"
    }

    /**
     * The private constructor limits instances to codes 0 to 7. Equality compares the code, so
     * renumbering a value changes which values compare equal.
     */
    public companion object {
        /// End of road landmark
        public val EndOfRoad: Landmark = Landmark(0)

        /// At traffic light landmark
        public val AtTrafficLight: Landmark = Landmark(1)

        /// Onto bridge landmark
        public val OntoBridge: Landmark = Landmark(2)

        /// On bridge landmark
        public val OnBridge: Landmark = Landmark(3)

        /// After bridge landmark
        public val AfterBridge: Landmark = Landmark(4)

        /// Into tunnel landmark
        public val IntoTunnel: Landmark = Landmark(5)

        /// Inside tunnel landmark
        public val InsideTunnel: Landmark = Landmark(6)

        /// After tunnel landmark
        public val AfterTunnel: Landmark = Landmark(7)
    }
}
