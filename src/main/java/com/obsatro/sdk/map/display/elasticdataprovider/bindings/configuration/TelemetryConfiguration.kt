package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

/**
 * Configuration for collecting and publishing telemetry data.
 *
 * @property minAggregationPeriodMilliseconds The minimum period in milliseconds over which
 * telemetry events are aggregated before being published. A value of
 * [PUBLISH_INDIVIDUAL_EVENTS] publishes each event individually.
 */
data class TelemetryConfiguration(
    val minAggregationPeriodMilliseconds: Long = DEFAULT_MIN_AGGREGATION_PERIOD_MILLISECONDS,
) {
    /**
     * The default works out to 5 * 60 * 1000 = 300,000 ms, and the L suffix makes it a Long. Zero
     * is the value that turns aggregation off.
     */
    companion object {
        /**
         * Default minimum aggregation period of 5 minutes.
         */
        const val DEFAULT_MIN_AGGREGATION_PERIOD_MILLISECONDS = 5 * 60 * 1000L

        /**
         * Publishes individual events without aggregation.
         */
        const val PUBLISH_INDIVIDUAL_EVENTS = 0L
    }
}
