package com.obsatro.sdk.routing.options.calculation

/**
 * Waypoint optimization. Used to reorder via waypoints to allow more efficient route planning.
 */
@JvmInline
public value class WaypointOptimization private constructor(public val type: Int) {
    /**
     * None is 1 and DistanceBased is 0, so the codes do not follow declaration order. Callers
     * reading the public type see these raw codes.
     */
    public companion object {
        /**
         * Does not reorder via waypoints.
         */
        public val None: WaypointOptimization = WaypointOptimization(1)

        /**
         * Reorder via waypoints by using the air-distance heuristic.
         */
        public val DistanceBased: WaypointOptimization = WaypointOptimization(0)
    }

    /**
     * A code that equals neither constant prints as "Invalid".
     */
    override fun toString(): String =
        when (this.type) {
            None.type -> "None"
            DistanceBased.type -> "DistanceBased"
            else -> "Invalid"
        }
}
