package com.obsatro.sdk.search.common.model.result

/**
 * Identifier of the geometry (polygon) of a search result, used to fetch its geometry data.
 *
 * @property value The identifier as returned by the search service.
 */
public data class GeometryId(val value: String)
