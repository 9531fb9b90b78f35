package com.obsatro.sdk.search.reversegeocoder.model.summary

import kotlin.time.Duration

/**
 * The class representing the summary of the reverse geocoder response.
 *
 * @property queryTime The query time.
 * @constructor Creates an instance of the reverse geocoder response summary.
 */
@Deprecated("This will be removed from future releases after 2025-12-16.")
data class ReverseGeocoderSummary internal constructor(
    val queryTime: Duration,
)
