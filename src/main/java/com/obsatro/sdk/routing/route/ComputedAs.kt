package com.obsatro.sdk.routing.route

/**
 * Tells how a [Route] was computed.
 */
@JvmInline
public value class ComputedAs private constructor(private val value: Int) {

    override fun toString(): String = when (this) {
        Primary -> "Primary"
        PathAlternative -> "PathAlternative"
        else -> "Invalid"
    }

    public companion object {
        /**
         * The route is the primary route of the request.
         */
        public val Primary: ComputedAs = ComputedAs(0)

        /**
         * The route is an alternative path to the primary route.
         */
        public val PathAlternative: ComputedAs = ComputedAs(1)
    }
}
