package com.obsatro.sdk.search.additionaldata.online

/**
 * The response of an additional data request.
 *
 * @property geometriesResponses The geometries that were requested.
 */
public data class OnlineAdditionalDataResponse(
    val geometriesResponses: List<OnlineGeometryResponse>,
)
