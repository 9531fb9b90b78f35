package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

/**
 * How dynamic route guidance switches to another route.
 */
@JvmInline
value class Mode private constructor(private val value: Int) {

    companion object {
        /** The route is switched without asking the driver. */
        public val Automatic: Mode = Mode(0)

        /** The route is proposed and the driver decides. */
        public val SemiDynamic: Mode = Mode(1)
    }
}
