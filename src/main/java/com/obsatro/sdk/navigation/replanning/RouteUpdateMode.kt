package com.obsatro.sdk.navigation.replanning

/** Defines the route replanning mode. */
@JvmInline
public value class RouteUpdateMode private constructor(private val value: Int) {
    /**
     * The constructor is private, so these two values are the only instances. Equality compares
     * the wrapped Int.
     */
    public companion object {
        /** Route replanning is enabled. */
        public val Enabled: RouteUpdateMode = RouteUpdateMode(0)

        /** Route replanning is disabled. */
        public val Disabled: RouteUpdateMode = RouteUpdateMode(1)
    }
}
