package com.obsatro.sdk.routing.options

/**
 * Mode of route information to retrieve.
 */
@JvmInline
public value class RouteInformationMode private constructor(public val type: Int) {
    /**
     * Any type other than 0 or 1 prints "Invalid". The private constructor means only the
     * companion values are created here.
     */
    override fun toString(): String =
        when (type) {
            Complete.type -> "Complete"
            FirstIncrement.type -> "FirstIncrement"
            else -> "Invalid"
        }

    public companion object {
        /**
         * Complete route information.
         */
        public val Complete: RouteInformationMode = RouteInformationMode(0)

        /**
         * Only the first increment of the route.
         */
        public val FirstIncrement: RouteInformationMode = RouteInformationMode(1)
    }
}
