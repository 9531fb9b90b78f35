/*
 * Turns search-layer results into PlaceDetails, a flat, display-ready model for the search UI.
 * Both toPlace extensions replace each missing address or POI field with an empty string or empty
 * collection, and merge all charging connector types into one deduplicated set.
 * EvSearchResult.toPlace takes a distance that is already formatted and attaches a newly built
 * SearchResult after construction. SearchResult.toPlace formats its own distance with the given
 * unit system and passes itself as the backing result.
 */
package com.obsatro.sdk.search.ui.model

import com.obsatro.sdk.common.measures.DistanceFormatter
import com.obsatro.sdk.common.measures.FormattedDistance
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.location.EntryPoint
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.location.poi.time.OpeningHours
import com.obsatro.sdk.search.model.SearchResultType
import com.obsatro.sdk.search.model.result.EvSearchResult
import com.obsatro.sdk.search.model.result.SearchResult
import com.obsatro.sdk.search.model.result.SearchResultId
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.FuelType
import com.obsatro.sdk.vehicle.VehicleType
import java.util.TimeZone

/**
 * The details of a place found by the search UI, as it shows them.
 *
 * @property searchResultId The id of the search result, if the place is one.
 * @property name The name of the place (the first POI name), or an empty string.
 * @property street The street name.
 * @property address The free-form address.
 * @property city The municipality.
 * @property citySubdivision The municipality subdivision.
 * @property countrySubdivision The name of the country subdivision.
 * @property distance The formatted distance to the place, if known.
 * @property position The coordinate of the place.
 * @property searchResult The search result the details were made from, if any.
 */
public class PlaceDetails(
    public val searchResultId: SearchResultId?,
    public val name: String,
    streetName: String,
    freeformAddress: String,
    municipality: String,
    municipalitySubdivision: String,
    public val countryTertiarySubdivision: String,
    public val countrySecondarySubdivision: String,
    countrySubdivisionName: String,
    public val country: String,
    public val distance: FormattedDistance?,
    coordinate: GeoPoint,
    public val entryPoints: List<EntryPoint>,
    public val phoneNumbers: Set<String>,
    public val emails: Set<String>,
    public val urls: Set<String>,
    public val brands: Set<Brand>,
    public val fuelTypes: Set<FuelType>,
    public val accessibleVehicleTypes: Set<VehicleType>,
    public val connectorTypes: Set<ConnectorType>,
    public val timeZone: TimeZone?,
    public val openingHours: OpeningHours?,
    public var searchResult: SearchResult?,
) {
    /**
     * The constructor takes address fields under their search-model names and exposes them here
     * under shorter UI names; the other parameters are declared as properties directly.
     */
    public val street: String = streetName
    public val address: String = freeformAddress
    public val city: String = municipality
    public val citySubdivision: String = municipalitySubdivision
    public val countrySubdivision: String = countrySubdivisionName
    public val position: GeoPoint = coordinate

    /**
     * Details of a place that is not (yet) tied to a search result id.
     */
    public constructor(
        name: String,
        streetName: String,
        freeformAddress: String,
        municipality: String,
        municipalitySubdivision: String,
        countryTertiarySubdivision: String,
        countrySecondarySubdivision: String,
        countrySubdivisionName: String,
        country: String,
        distance: FormattedDistance?,
        coordinate: GeoPoint,
        entryPoints: List<EntryPoint>,
        phoneNumbers: Set<String>,
        emails: Set<String>,
        urls: Set<String>,
        brands: Set<Brand>,
        fuelTypes: Set<FuelType>,
        accessibleVehicleTypes: Set<VehicleType>,
        connectorTypes: Set<ConnectorType>,
        timeZone: TimeZone?,
        openingHours: OpeningHours?,
    ) : this(
        null, name, streetName, freeformAddress, municipality, municipalitySubdivision,
        countryTertiarySubdivision, countrySecondarySubdivision, countrySubdivisionName, country,
        distance, coordinate, entryPoints, phoneNumbers, emails, urls, brands, fuelTypes,
        accessibleVehicleTypes, connectorTypes, timeZone, openingHours, null,
    )
}

/**
 * Goes through the secondary constructor, so searchResultId stays null even though the
 * SearchResult attached below carries an id.
 */
internal fun EvSearchResult.toPlace(distance: FormattedDistance): PlaceDetails {
    // The address may be null, so each address field below falls back to an empty string.
    val address = place.address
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
        accessibleVehicleTypes = poi.vehicleTypes,
        connectorTypes = poi.chargingPark?.chargingStations?.flatMap { chargingStation ->
            chargingStation.chargingPoints.flatMap { chargingPoint ->
                chargingPoint.connectors.mapNotNull {
                    // Walks stations, then charging points, then connectors, and drops connectors
                    // without details; toSet removes repeats, so two stations that each have the
                    // same connector type give one entry, and a missing charging park gives an
                    // empty set.
                    it.connectorDetails?.connectorType
                }
            }
        }?.toSet().orEmpty(),
        timeZone = poi.timeZone,
        openingHours = poi.openingHours,
    ).apply {
        // apply runs after construction and fills the mutable searchResult with a POI-typed result
        // marked as online; if poi.poiId is null, the id is an empty string.
        searchResult = SearchResult(
            type = SearchResultType.Poi,
            searchResultId = SearchResultId(
                id = poi.poiId?.id.orEmpty(),
                source = Source.online,
            ),
            place = place,
            poi = poi,
        )
    }
}

/**
 * When distance is null the formatted distance is null; otherwise it is formatted in the given
 * units. A null poi gives an empty name, empty sets and no time zone or opening hours. The
 * receiver itself becomes searchResult.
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
        poi?.vehicleTypes.orEmpty(),
        poi?.chargingPark?.chargingStations?.flatMap { chargingStation ->
            chargingStation.chargingPoints.flatMap { chargingPoint ->
                chargingPoint.connectors.mapNotNull {
                    // Same flattening and deduplication as in EvSearchResult.toPlace, but skipped
                    // entirely when poi is null.
                    it.connectorDetails?.connectorType
                }
            }
        }?.toSet().orEmpty(),
        poi?.timeZone,
        poi?.openingHours,
        this,
    )
