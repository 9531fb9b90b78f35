package com.obsatro.sdk.traffic.client

import android.net.Uri

import com.obsatro.quantity.Distance

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Configuration for the traffic TPEG provider.
 * @param apiKey API key.
 * @param initSessionUrl URL to initialize the session.
 * @param updateFrequency Frequency of the session update.
 * @param innerRadius Inner radius for the incidents.
 * @param outerRadius Outer radius for the incidents.
 * @param maxNumberOfEvents Maximum number of events (traffic incidents).
 * @param trafficCacheEnabled Flag to enable or disable TPEG traffic cache.
 * @param webRequestDumpDirectory Directory for dumping web request contents, if set.
 * @param fileFeedDirectory Directory used as a file feed for reading events, if set.
 * @param fileFeedPattern File name pattern used to filter the files in the feed directory.
 */
class TrafficTpegConfiguration(
    val apiKey: String,
    val initSessionUrl: Uri,
    val updateFrequency: Duration = DEFAULT_UPDATE_FREQUENCY,
    val innerRadius: Distance = DEFAULT_INNER_RADIUS,
    val outerRadius: Distance = DEFAULT_OUTER_RADIUS,
    val maxNumberOfEvents: Int = DEFAULT_MAX_EVENTS,
    val trafficCacheEnabled: Boolean = false,
    val webRequestDumpDirectory: String? = null,
    val fileFeedDirectory: String? = null,
    val fileFeedPattern: String = ".*",
) {
    /**
     * These are defaults for the constructor parameters. Changing one affects every configuration
     * built without that argument.
     */
    companion object {
        const val DEFAULT_MAX_EVENTS = 1000
        /**
         * The session updates every 60 seconds unless overridden.
         */
        val DEFAULT_UPDATE_FREQUENCY = 60.toDuration(DurationUnit.SECONDS)
        /**
         * The default incident area uses an inner radius of 10 km and an outer radius of 150 km,
         * so the default inner radius stays below the outer one.
         */
        val DEFAULT_INNER_RADIUS = Distance.kilometers(10)
        val DEFAULT_OUTER_RADIUS = Distance.kilometers(150)
    }
}
