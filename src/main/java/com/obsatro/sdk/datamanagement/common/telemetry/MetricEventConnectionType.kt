package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * The private constructor limits instances to the three companion constants.
 */
@JvmInline
value class MetricEventConnectionType private constructor(val value: Int) {

    /**
     * The else branch is needed because a when over a value class is never exhaustive.
     */
    override fun toString(): String = "${(
        when (this) {
            Unknown -> "Unknown"
            Unmetered -> "Unmetered"
            Metered -> "Metered"
            else -> "Unknown"
        })}(value=$value)"

    companion object {
        /**
         * The value has not been set.
         */
        val Unknown = MetricEventConnectionType(0)

        /**
         * An unmetered connection, typically a Wi-Fi connection.
         */
        val Unmetered = MetricEventConnectionType(1)

        /**
         * A metered connection, typically a cellular connection.
         */
        val Metered = MetricEventConnectionType(2)
    }
}
