package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

/**
 * The private constructor means the only instances are the four companion values below, each
 * wrapping a distinct Int.
 */
@JvmInline
value class WarningMessageType private constructor(private val value: Int) {

    companion object {
        /** Early warning message. */
        public val Early: WarningMessageType = WarningMessageType(0)

        /** Approaching warning message. */
        public val Approaching: WarningMessageType = WarningMessageType(1)

        /** Approaching warning message with additional information. */
        public val ApproachingExtended: WarningMessageType = WarningMessageType(2)

        /** Accepting warning message. */
        public val Accepting: WarningMessageType = WarningMessageType(3)
    }
}
