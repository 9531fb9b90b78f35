package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

/**
 * Why dynamic route guidance proposes another route.
 */
@JvmInline
value class Reason private constructor(private val value: Int) {

    companion object {
        /** An alternative route is available. */
        public val AltRoute: Reason = Reason(0)
    }
}
