package com.obsatro.sdk.navigation.arrival

/**
 * Represents the state of the waypoint.
 *
 * @property Pending Waypoint is pending and has not been arrived yet.
 * @property Arrived Waypoint has been arrived, but the destination hasn't departed it yet.
 * @property Departed The Destination has departed the waypoint.
 */
@kotlin.jvm.JvmInline
value class WaypointState
    /**
     * The constructor is private, so the three companion values are the only instances; toString's
     * "Invalid" branch cannot be reached from outside.
     */
    private constructor(
        private val type: Int,
    ) {
        override fun toString(): String =
            when (this) {
                Pending -> "Pending"
                Arrived -> "Arrived"
                Departed -> "Departed"
                else -> "Invalid"
            }

        companion object {
            val Pending = WaypointState(0)
            val Arrived = WaypointState(1)
            val Departed = WaypointState(2)
        }
    }
