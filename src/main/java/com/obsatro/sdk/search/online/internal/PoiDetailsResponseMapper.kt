/*
 * Turns a POI details search response into a PoiDetailsResponse built from its first result.
 * Coordinate, address, entry point and POI conversion are delegated to SearchModelMapper.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.search.model.result.PoiDetails
import com.obsatro.sdk.search.model.result.SearchResultId
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse

/**
 * Maps the first result of the response; a response without results throws, which the caller
 * reports as a deserialization failure.
 */
internal fun PoiDetailsSearchResponseJsonModel.toPoiDetailsResponse(): PoiDetailsResponse {
    // Any results after the first are ignored.
    val result = results.first()
    // The same Poi instance is placed both in the Place and in PoiDetails.
    val poi = SearchModelMapper.toPoi(
        result.poi,
        result.id,
        result.chargingPark,
        result.fuelTypes,
        result.vehicleTypes,
        result.dataSources?.ev,
    )
    // Missing entry points become an empty list, and entries that SearchModelMapper maps to null
    // are dropped.
    return PoiDetailsResponse(
        PoiDetails(
            searchResultId = SearchResultId(id = result.id, source = Source.online),
            place = Place(
                coordinate = SearchModelMapper.toGeoPoint(result.position),
                address = result.address?.let { SearchModelMapper.toAddress(it) },
                entryPoints = result.entryPoints?.mapNotNull { SearchModelMapper.toEntryPoint(it) } ?: emptyList(),
                poi = poi,
            ),
            poi = poi,
            boundingBox = result.viewport?.let {
                // Without a viewport, the bounding box is null.
                GeoBoundingBox(SearchModelMapper.toGeoPoint(it.topLeft), SearchModelMapper.toGeoPoint(it.bottomRight))
            },
        ),
    )
}
