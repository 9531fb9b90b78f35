package com.obsatro.sdk.datamanagement.nds.update

/**
 * Current installation state of the map-updates.
 *
 */
@JvmInline
public value class InstallState(private val value: Int) {
    /**
     * Matches the wrapped value against the companion constants; any other Int, such as
     * InstallState(7), prints Unexpected.
     */
    override fun toString(): String = when (this) {
        NotInstalled -> "NotInstalled"
        PartiallyInstalled -> "PartiallyInstalled"
        CompletelyInstalled -> "CompletelyInstalled"
        Inconsistent -> "Inconsistent"
        else -> "Unexpected"
    }

    /**
     * Values are not ordered by completeness: Inconsistent is 1, between NotInstalled (0) and
     * PartiallyInstalled (2).
     */
    public companion object {
        /**
         * There are none of map updates installed.
         */
        public val NotInstalled: InstallState = InstallState(0)

        /**
         * The map update installation is in an inconsistent state, most likely caused by update failure.
         */
        public val Inconsistent: InstallState = InstallState(1)

        /**
         * There is some content installed, but it is not a complete update.
         */
        public val PartiallyInstalled: InstallState = InstallState(2)

        /**
         * There is complete update installed for current API and Map format.
         */
        public val CompletelyInstalled: InstallState = InstallState(3)
    }
}
