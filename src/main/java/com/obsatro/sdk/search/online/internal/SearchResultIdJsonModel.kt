/*
 * Result identifier model whose six properties all lack defaults, so decoding fails if any key is
 * missing.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchResultIdJsonModel(
    val id: String,
    val source: SourceType,
    val fuelPriceId: String,
    val evConnectorAvailabilityId: String,
    val parkingInformationId: String,
    val geometryDataSourceId: String,
)
