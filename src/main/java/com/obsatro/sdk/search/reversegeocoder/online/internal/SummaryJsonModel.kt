package com.obsatro.sdk.search.reversegeocoder.online.internal

import kotlinx.serialization.Serializable

/**
 * The summary of received reverse geocoding results.
 *
 * @property queryTime Time the query took, in milliseconds.
 * @property numResults Number of results.
 */
@Serializable
internal data class SummaryJsonModel(
    val queryTime: Int,
    val numResults: Int,
)
