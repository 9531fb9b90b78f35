package com.obsatro.sdk.routing.options.calculation

/**
 * Reconstruction mode used during the routing process.
 */
@JvmInline
public value class ReconstructionMode private constructor(private val type: Int) {

    /**
     * Compares the wrapped code with each companion constant. A code that matches none of them
     * prints as "Invalid".
     */
    override fun toString(): String =
        when (type) {
            Track.type -> "Track"
            Route.type -> "Route"
            // Update is deprecated but keeps its branch, so values taken from it still print by
            // name.
            Update.type -> "Update"
            else -> "Invalid"
        }

    /**
     * Codes 0 to 2 must stay distinct, because equality and toString both compare only the wrapped
     * Int.
     */
    public companion object {

        /**
         * No special reconstruction mode is used.
         */
        public val Track: ReconstructionMode = ReconstructionMode(0)

        /**
         * Optimize for the not to display previously travelled parts of the route and
         * allow multiple routes to the same place. The requested route will often differ from a trace obtained
         * by projecting the GPS onto the map.
         */
        public val Route: ReconstructionMode = ReconstructionMode(1)

        /**
         * Variant of the route reconstruction that optimizes for not displaying already-traversed portions of
         * the route and accommodates multiple routes to the same place. The route obtained as result of this
         * use mode differs from a trace obtained by projecting the GPS onto the map and may not start at the
         * vehicle position provided in the query.
         */
        @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
        public val Update: ReconstructionMode = ReconstructionMode(2)
    }
}
