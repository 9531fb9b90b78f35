/*
 * Converts a decoded EV search response into a set of EV POI details. Each JSON result becomes one
 * EvPoiDetail. EvSearchMapper extension functions build the charging park, access type, operators
 * and payment providers. SearchModelMapper builds the Place's coordinate and address. The details
 * are gathered into a set, so equal details collapse into one, and an empty set yields null
 * instead of an empty response.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.location.poi.PoiId
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.location.poi.ev.ChargingPark
import com.obsatro.sdk.location.poi.ev.EvdsId
import com.obsatro.sdk.search.common.internal.ianaIDToTimeZone
import com.obsatro.sdk.search.model.result.EvPoiDetail
import com.obsatro.sdk.search.poidetails.EvPoiDetailsResponse

/**
 * Maps an [EvSearchResponseJsonModel] to [EvPoiDetailsResponse].
 *
 * @return The mapped [EvPoiDetailsResponse] or null if the response is empty.
 */
internal fun EvSearchResponseJsonModel.toEvPoiDetailsResponse(): EvPoiDetailsResponse? {
    // Each result always produces exactly one detail here, so the set can hold fewer items only
    // when details are equal.
    val evResultSet: Set<EvPoiDetail> = results.map { result ->
        val id = PoiId(id = result.id, source = Source.online)
        // An optional single name becomes a one-element set, and null becomes an empty set; phone
        // and email below follow the same rule.
        val names = result.name?.let { setOf(it) } ?: emptySet()
        val phones = result.phone?.let { setOf(it) } ?: emptySet()
        val emailAddresses = result.email?.let { setOf(it) } ?: emptySet()

        // Stations that the mapper turns into null are dropped, so the park can hold fewer
        // stations than the result lists.
        val chargingStations = result.chargingStations.mapNotNull { chargingStation ->
            with(EvSearchMapper) { chargingStation.toChargingStation() }
        }

        // The evdsId reuses the result's id, the same string used for the PoiId above.
        val chargingPark = ChargingPark(
            chargingStations = chargingStations,
            chargePointOperators =
                with(EvSearchMapper) { result.brandsJsonModel.toChargePointOperators() },
            eMobilityServiceProviders =
                with(EvSearchMapper) { result.paymentOptionsJsonModel.toEMobilityServiceProviders() },
            evdsId = EvdsId(id = result.id),
        )

        // The zone is resolved once and passed to both the opening hours and the Poi, so they
        // share one zone. It is null when the result has no time zone.
        val timeZone = result.timeZone?.let { ianaIDToTimeZone(it.ianaId) }
        // The category is always set to EV charging station, whatever the result's own data says.
        val poi = Poi(
            names = names,
            phones = phones,
            emails = emailAddresses,
            categoryIds = setOf(CategoryId(StandardCategoryId.electricVehicleChargingStation)),
            openingHours =
                result.openingHoursJsonModel?.toOpeningHours(timeZone),
            timeZone = timeZone,
            chargingPark = chargingPark,
            poiId = id,
        )

        val place = Place(
            coordinate = SearchModelMapper.toGeoPoint(result.position),
            address = result.address?.let { SearchModelMapper.toAddress(address = it) },
        )

        EvPoiDetail(
            place = place,
            poi = poi,
            accessType = result.accessType?.let { with(EvSearchMapper) { it.toAccessType() } },
            nearbyPoiCategories = result.nearbyPois
                .map { StandardCategoryId(value = it.id) }
                .toSet(),
        )
    }.toSet()

    // With no results the caller gets null. JsonHolder turns that null into an exception.
    return if (evResultSet.isNotEmpty()) {
        EvPoiDetailsResponse(evPoiDetails = evResultSet)
    } else {
        null
    }
}
