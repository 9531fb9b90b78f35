package com.obsatro.sdk.search.ui.model

import com.obsatro.sdk.common.measures.DistanceFormatter
import com.obsatro.sdk.common.measures.FormattedDistance
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.search.model.SearchResultType
import com.obsatro.sdk.search.model.result.EvSearchResult
import com.obsatro.sdk.search.model.result.SearchResult
import com.obsatro.sdk.search.model.result.SearchResultId

/**
 * Maps an EV result to PlaceDetails. The distance arrives already formatted, so no unit handling
 * happens here.
 */
internal fun EvSearchResult.toPlace(distance: FormattedDistance): PlaceDetails {
    val address = place.address
    // Only the first POI name is used, and a POI with no names gets an empty name.
    return PlaceDetails(
        poi.names.firstOrNull().orEmpty(),
        streetName = address?.streetName.orEmpty(),
        freeformAddress = address?.freeformAddress.orEmpty(),
        municipality = address?.municipality.orEmpty(),
        municipalitySubdivision = address?.municipalitySubdivision.orEmpty(),
        countryTertiarySubdivision = address?.countryTertiarySubdivision.orEmpty(),
        countrySecondarySubdivision = address?.countrySecondarySubdivision.orEmpty(),
        countrySubdivisionName = address?.countrySubdivisionName.orEmpty(),
        country = address?.country.orEmpty(),
        distance = distance,
        coordinate = place.coordinate,
        entryPoints = place.entryPoints,
        phoneNumbers = poi.phones,
        emails = poi.emails,
        urls = poi.urls,
        brands = poi.brands,
        fuelTypes = poi.fuelTypes,
        accessibleVehicleTypes = poi.accessibleVehicleTypes,
        connectorTypes = poi.chargingPark?.chargingStations?.flatMap { chargingStation ->
            chargingStation.chargingPoints.flatMap { chargingPoint ->
                chargingPoint.connectors.mapNotNull {
                    // Connectors without details are dropped, and toSet merges duplicate types
                    // across stations and points. A missing charging park gives an empty set.
                    it.connectorDetails?.connectorType
                }
            }
        }?.toSet().orEmpty(),
        timeZone = poi.timeZone,
        openingHours = poi.openingHours,
    ).apply {
        // searchResult is set after construction and is always typed as an online Poi. A null
        // poiId gives an empty id.
        searchResult = SearchResult(
            type = SearchResultType.Poi,
            searchResultId = SearchResultId(
                id = poi.poiId?.id.orEmpty(),
                idSource = Source.online,
            ),
            place = place,
            poi = poi,
        )
    }
}

/**
 * With no poi, list fields become empty and timeZone and openingHours become null. A null distance
 * stays null instead of being formatted.
 */
internal fun SearchResult.toPlace(units: UnitSystem, distanceFormatter: DistanceFormatter): PlaceDetails =
    PlaceDetails(
        searchResultId,
        poi?.names?.firstOrNull().orEmpty(),
        place.address?.streetName.orEmpty(),
        place.address?.freeformAddress.orEmpty(),
        place.address?.municipality.orEmpty(),
        place.address?.municipalitySubdivision.orEmpty(),
        place.address?.countryTertiarySubdivision.orEmpty(),
        place.address?.countrySecondarySubdivision.orEmpty(),
        place.address?.countrySubdivisionName.orEmpty(),
        place.address?.country.orEmpty(),
        distance?.let { distanceFormatter.format(it, units) },
        place.coordinate,
        place.entryPoints,
        poi?.phones.orEmpty(),
        poi?.emails.orEmpty(),
        poi?.urls.orEmpty(),
        poi?.brands.orEmpty(),
        poi?.fuelTypes.orEmpty(),
        poi?.accessibleVehicleTypes.orEmpty(),
        poi?.chargingPark?.chargingStations?.flatMap { chargingStation ->
            chargingStation.chargingPoints.flatMap { chargingPoint ->
                chargingPoint.connectors.mapNotNull {
                    // Same connector flattening as the EV mapping: connectors without details are
                    // dropped and duplicate types are merged.
                    it.connectorDetails?.connectorType
                }
            }
        }?.toSet().orEmpty(),
        poi?.timeZone,
        poi?.openingHours,
        this,
    )
