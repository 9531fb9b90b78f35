package com.obsatro.sdk.search.reversegeocoder.online.internal

import kotlinx.serialization.Serializable

/**
 * The response of the online reverse geocoder.
 */
@Serializable
internal data class ReverseGeocoderResponseJsonModel(
    val summary: SummaryJsonModel,
    val addresses: List<ReverseGeocodedAddressJsonModel> = emptyList(),
)
