package com.obsatro.sdk.location

/**
 * Mobile device provider for [Location]
 */
@AlphaExtendedLocationApi
@JvmInline
value class Provider private constructor(
    /**
     * A value from the [Provider] companion object.
     *
     * @return a [Int] representing location provider.
     */
    val value: Int,
) {

    /**
     * The possible values for the Provider.
     */
    companion object {
        /**
         * GNSS provider, value 0.
         */
        val Gnss: Provider = Provider(0)

        /**
         * Network provider, value 1.
         */
        val Network: Provider = Provider(1)

        /**
         * GNSS with INS provider, value 2.
         */
        val GnssIns: Provider = Provider(2)
    }

    /**
     * Provides string representation of the value, based on
     * - Gnss
     * - Network
     * - GnssIns
     * - Invalid
     */
    override fun toString(): String =
        when (this) {
            // The constructor is private, so Kotlin code can only build the three companion
            // values. Any other wrapped Int falls to "Invalid".
            Gnss -> "Gnss"
            Network -> "Network"
            GnssIns -> "GnssIns"
            else -> "Invalid"
        }
}
