package com.obsatro.sdk.routing.route

/**
 * The reason a [Route] was planned.
 */
@JvmInline
public value class PlanningReason private constructor(private val value: Int) {

    override fun toString(): String = when (this) {
        Requested -> "Requested"
        BetterProposal -> "BetterProposal"
        Blockage -> "Blockage"
        OutOfRange -> "OutOfRange"
        else -> "Invalid"
    }

    public companion object {
        /**
         * The route was planned as requested.
         */
        public val Requested: PlanningReason = PlanningReason(0)

        /**
         * The route was planned as a better proposal than the current route.
         */
        public val BetterProposal: PlanningReason = PlanningReason(1)

        /**
         * The route was planned to avoid a blockage on the current route.
         */
        public val Blockage: PlanningReason = PlanningReason(2)

        /**
         * The route was planned because the destination of the current route is out of range.
         */
        public val OutOfRange: PlanningReason = PlanningReason(3)
    }
}
