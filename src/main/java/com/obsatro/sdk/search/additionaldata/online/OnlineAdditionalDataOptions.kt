package com.obsatro.sdk.search.additionaldata.online

/**
 * Options of an additional data request.
 *
 * @property geometries The ids of the geometries to fetch.
 * @property geometriesZoom The zoom level the geometries are simplified for, if given.
 */
public data class OnlineAdditionalDataOptions(
    val geometries: List<String>,
    val geometriesZoom: Int? = null,
)
