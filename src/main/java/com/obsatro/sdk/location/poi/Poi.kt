package com.obsatro.sdk.location.poi

import com.obsatro.sdk.location.poi.ev.ChargingPark
import com.obsatro.sdk.location.poi.time.OpeningHours
import com.obsatro.sdk.vehicle.FuelType
import com.obsatro.sdk.vehicle.VehicleType
import java.util.TimeZone

/**
 * A point of interest.
 *
 * @property names names of the point of interest.
 * @property phones phone numbers.
 * @property emails e-mail addresses.
 * @property brands brands, for example of a petrol station chain.
 * @property urls web addresses.
 * @property categoryIds the categories it belongs to.
 * @property openingHours opening hours, or `null` if unknown.
 * @property timeZone time zone of the opening hours, or `null` if unknown.
 * @property chargingPark EV charging park, or `null` if it is no charging station.
 * @property poiId identifier, or `null` if unknown.
 * @property fuelTypes fuel types sold.
 * @property amenities facilities offered.
 * @property vehicleTypes vehicle types the POI is meant for.
 */
public data class Poi(
    val names: Set<String> = emptySet(),
    val phones: Set<String> = emptySet(),
    val emails: Set<String> = emptySet(),
    val brands: Set<Brand> = emptySet(),
    val urls: Set<String> = emptySet(),
    val categoryIds: Set<CategoryId> = emptySet(),
    val openingHours: OpeningHours? = null,
    val timeZone: TimeZone? = null,
    val chargingPark: ChargingPark? = null,
    val poiId: PoiId? = null,
    val fuelTypes: Set<FuelType> = emptySet(),
    val amenities: Set<Amenity> = emptySet(),
    val vehicleTypes: Set<VehicleType> = emptySet(),
)
