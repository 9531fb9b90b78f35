package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The response of the e-mobility service provider enumeration endpoint.
 */
@Serializable
internal data class EMobilityServiceProvidersResponseJsonModel(
    val results: List<EnumerationEmspResultJsonModel> = emptyList(),
)
