/*
 * Converts deserialized online search JSON models into the SDK's address, entry point, point and
 * POI types. The functions keep no state and can be called in any order. toPoi combines a POI
 * model with separately supplied charging station, fuel, vehicle type and EVDS data, and hands
 * station conversion to EvSearchMapper. Missing optional text becomes an empty string and missing
 * collections become empty sets. Unrecognized enum-like strings are logged at error level and
 * dropped instead of failing the conversion.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.EntryPoint
import com.obsatro.sdk.location.EntryType
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.location.poi.PoiId
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.location.poi.ev.ChargingPark
import com.obsatro.sdk.location.poi.ev.EvdsId
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.internal.ianaIDToTimeZone
import com.obsatro.sdk.vehicle.FuelType
import com.obsatro.sdk.vehicle.VehicleType

internal object SearchModelMapper {

    /**
     * Every nullable address field falls back to an empty string, so the resulting Address never
     * holds null text; countryCodeISO3 is the source for countryCodeIso3.
     */
    fun toAddress(address: AddressJsonModel) =
        address.run {
            Address(
                streetNumber = streetNumber ?: "",
                streetName = streetName ?: "",
                municipalitySubdivision = municipalitySubdivision ?: "",
                municipality = municipality ?: "",
                countrySecondarySubdivision = countrySecondarySubdivision ?: "",
                countryTertiarySubdivision = countryTertiarySubdivision ?: "",
                countrySubdivision = countrySubdivision ?: "",
                postalCode = postalCode ?: "",
                extendedPostalCode = extendedPostalCode ?: "",
                countryCode = countryCode ?: "",
                country = country ?: "",
                countryCodeIso3 = countryCodeISO3 ?: "",
                freeformAddress = freeformAddress ?: "",
                countrySubdivisionName = countrySubdivisionName ?: "",
                localName = localName ?: "",
                countrySubdivisionCode = countrySubdivisionCode ?: "",
            )
        }

    /**
     * Matching is exact and case-sensitive: "main" gives EntryType.Main, while "Main" or any other
     * string returns null after two error log lines.
     */
    fun toEntryPoint(entryPoint: EntryPointJsonModel): EntryPoint? {
        val entryType: EntryType? = when (entryPoint.type.entryType) {
            "main" -> EntryType.Main
            "minor" -> EntryType.Minor
            else -> {
                logError { "Unknown entry type received: ${entryPoint.type}" }
                null
            }
        }
        // This branch is reached only for unrecognized types, so the caller receives null instead
        // of an entry point.
        return if (entryType == null) {
            logError { "Can't create entry point with unknown entry type: $entryType" }
            null
        } else {
            EntryPoint(
                type = entryType,
                position = toGeoPoint(entryPoint.position),
            )
        }
    }

    fun toPoi(
        poiJsonModel: PoiJsonModel2,
        poiId: String,
        chargingStations: List<EvChargingStationJsonModel>?,
        fuelTypes: List<FuelTypeJsonModel>?,
        vehicleTypes: List<VehicleTypeJsonModel>?,
        evdsIdDataSource: EvdsIdDataSourceJsonModel?,
    ): Poi {
        // Resolved once from the IANA id and shared by openingHours and timeZone below; it stays
        // null when the model has no time zone.
        val timeZone = poiJsonModel.timeZone?.run { ianaIDToTimeZone(this.ianaId) }
        // Names always hold exactly one value, while phones and urls are empty or single-element
        // sets depending on whether the field is present.
        return Poi(
            names = setOf(poiJsonModel.name),
            phones = listOfNotNull(poiJsonModel.phone).toSet(),
            brands = poiJsonModel.brands?.map { Brand(it.name) }?.toSet() ?: emptySet(),
            urls = setOf(poiJsonModel.url).filterNotNull().toSet(),
            categoryIds = poiJsonModel.categorySet?.map {
                // Each category id becomes a standard category with no second value; repeated ids
                // collapse into one through toSet.
                CategoryId(standard = StandardCategoryId(value = it.categoryId), null)
            }?.toSet() ?: emptySet(),
            openingHours = poiJsonModel.openingHours?.toOpeningHours(timeZone),
            timeZone = timeZone,
            chargingPark = ChargingPark(
                chargingStations = chargingStations?.mapNotNull {
                    // Stations for which EvSearchMapper returns null are left out, and a null
                    // station list yields an empty charging park list.
                    with(EvSearchMapper) { it.toChargingStation() }
                } ?: emptyList(),
                evdsId = evdsIdDataSource?.let { EvdsId(it.id) },
            ),
            fuelTypes = fuelTypes?.mapNotNull {
                // Fuel names must match exactly; for example, "petrol" in lower case is logged as
                // unknown and omitted from the set.
                when (it.content) {
                    "Petrol" -> FuelType.petrol
                    "LPG" -> FuelType.lpg
                    "Diesel" -> FuelType.diesel
                    "Biodiesel" -> FuelType.bioDiesel
                    "DieselForCommercialVehicles" -> FuelType.commercialVehicleDiesel
                    "E85" -> FuelType.e85
                    "LNG" -> FuelType.lng
                    "CNG" -> FuelType.cng
                    "Hydrogen" -> FuelType.hydrogen
                    "AdBlue" -> FuelType.adBlue
                    else -> {
                        logError { "Unknown fuel type received: $it" }
                        null
                    }
                }
            }?.toSet() ?: emptySet(),
            vehicleTypes = vehicleTypes?.mapNotNull {
                // Only "Car" and "Truck" are recognized; any other content is logged and skipped.
                when (it.content) {
                    "Car" -> VehicleType.Car
                    "Truck" -> VehicleType.Truck
                    else -> {
                        logError { "Unknown vehicle type received: VehicleTypeJsonModel(content=${it.content})" }
                        null
                    }
                }
            }?.toSet() ?: emptySet(),
            poiId = PoiId(id = poiId, source = Source.online),
        )
    }

    /**
     * Latitude and longitude are copied unchanged, with no range checks.
     */
    fun toGeoPoint(geoPoint: GeoPointJsonModel): GeoPoint =
        GeoPoint(
            latitude = geoPoint.latitude,
            longitude = geoPoint.longitude,
        )

    /**
     * Inline with a lambda, so the message string is built only when ERROR logging is enabled.
     */
    private inline fun logError(message: () -> String) {
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.ERROR, message(), null)
        }
    }

    /**
     * Tag used for every error log line written by this mapper.
     */
    private const val TAG = "OnlineSearch"
}
