/*
 * Turns a decoded fuzzy search response into the SDK's SearchResponse. toSearchResponse trims
 * coordinate-only queries, copies the summary and maps each raw result together with its list
 * position. toSearchResult builds ids, place, POI, bounding box and detour through
 * SearchModelMapper. It drops any result whose type is unknown or whose mapping throws. toDetour
 * is public and yields a detour only when all three detour fields are present.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.model.result.EvChargingAvailabilityId
import com.obsatro.sdk.search.common.model.result.FuelPriceId
import com.obsatro.sdk.search.common.model.result.GeometryId
import com.obsatro.sdk.search.common.model.result.ParkingDetailId
import com.obsatro.sdk.search.model.information.Detour
import com.obsatro.sdk.search.model.result.SearchResult
import com.obsatro.sdk.search.model.result.SearchResultId
import com.obsatro.sdk.search.model.summary.SearchSummary
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object FuzzySearchResponseMapper {
    fun FuzzySearchResponseJsonModel.toSearchResponse(): SearchResponse {
        // A query recognized only as a coordinate keeps just its first result.
        val rawResults = if (
            summary.queryIntent?.singleOrNull()
                ?.type == "COORDINATE"
        ) {
            // Zero intents or two COORDINATE intents keep every result; exactly one intent of that
            // type keeps at most one result.
            results.take(1)
        } else {
            results
        }
        // queryTime is read as milliseconds, so 25 becomes a 25 ms Duration.
        val summary = SearchSummary(
            query = summary.query,
            queryTime = summary.queryTime.toDuration(DurationUnit.MILLISECONDS),
            geoBias = summary.geoBias?.let { SearchModelMapper.toGeoPoint(it) },
        )
        // index is the position in rawResults before nulls are removed. If result 1 is dropped,
        // the next kept result still carries position 2, leaving a gap.
        val results = rawResults.mapIndexedNotNull { index, result ->
            result.toSearchResult(index)
        }

        return SearchResponse(summary, results)
    }

    private fun SearchResultJsonModel.toSearchResult(index: Int): SearchResult? =
        try {
            // The type is lowercased before lookup, so "POI" and "poi" map alike. An unrecognized
            // type makes the whole function return null.
            val resultType = type.lowercase().toSearchResultType() ?: run {
                Logger.e("OnlineSearch") {
                    "Received result type: ${type.lowercase()} is not recognized, returning null SearchResult."
                }
                return null
            }
            // The POI is built once and shared by the result and its place, using the result id,
            // charging park, fuel and vehicle types and the EV data source.
            val poi = poi?.let { SearchModelMapper.toPoi(it, id, chargingPark, fuelTypes, vehicleTypes, dataSources?.ev) }

            // Each optional data source id becomes its typed id only when present; absent ones
            // stay null.
            SearchResult(
                type = resultType,
                searchResultId = SearchResultId(
                    id = id,
                    source = Source.online,
                    position = index,
                    fuelPriceId = dataSources?.fuelPrice?.let { FuelPriceId(it.id) },
                    evChargingAvailabilityId = dataSources?.chargingAvailability?.let {
                        EvChargingAvailabilityId(it.id)
                    },
                    parkingDetailId = dataSources?.parkingAvailability?.let { ParkingDetailId(it.id) },
                    geometryId = dataSources?.geometry?.let { GeometryId(it.id) },
                ),
                distance = distance?.let { Distance.meters(it.toDouble()) },
                place = Place(
                    coordinate = SearchModelMapper.toGeoPoint(position),
                    address = address?.let { SearchModelMapper.toAddress(it) },
                    entryPoints = entryPoints?.mapNotNull { SearchModelMapper.toEntryPoint(it) } ?: emptyList(),
                    poi = poi,
                ),
                poi = poi,
                boundingBox = boundingBox?.let {
                    // Corners are passed top-left first, then bottom-right, in the constructor's
                    // order.
                    GeoBoundingBox(SearchModelMapper.toGeoPoint(it.topLeft), SearchModelMapper.toGeoPoint(it.bottomRight))
                },
                detour = toDetour(),
            )
        } catch (e: Throwable) {
            // Catching Throwable means any failure while mapping one result, including one from
            // SearchModelMapper, drops only that result, not the whole response.
            Logger.w("OnlineSearch") { "Error while deserializing the search result. Error: ${e.message}" }
            null
        }

    fun SearchResultJsonModel.toDetour(): Detour? {
        // Local copies let the null checks below smart-cast these properties.
        val detourTime = detourTime
        val detourOffset = detourOffset
        val detourDistance = detourDistance

        return if (detourTime != null && detourOffset != null && detourDistance != null) {
            // detourTime is taken in seconds and offset and distance in meters; for example, a
            // detourTime of 90 gives a 90 s duration.
            Detour(
                duration = detourTime.toDuration(DurationUnit.SECONDS),
                offset = Distance.meters(detourOffset),
                distance = Distance.meters(detourDistance),
            )
        } else {
            // A partial set, such as a time without a distance, gives no detour.
            null
        }
    }
}
