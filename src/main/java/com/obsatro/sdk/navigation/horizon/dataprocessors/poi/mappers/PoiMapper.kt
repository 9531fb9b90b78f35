package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.mappers

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.Amenity
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.location.poi.PoiId
import com.obsatro.sdk.location.poi.Source
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.PoiCategoryJsonModel
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.PoiJsonModel

/**
 * Source attached to every `PoiId` created in this file.
 */
internal val DEFAULT_SOURCE = Source.offline

/**
 * Matches the exact, case-sensitive facility key. Any key not listed throws, so a single
 * unrecognised facility makes the whole enclosing POI mapping throw.
 */
internal fun String.toAmenityType(): Amenity = when (this) {
    "kEvChargingStation" -> Amenity.EvChargingStation
    "kPlaceOfWorship" -> Amenity.PlaceOfWorship
    "kHotelOrMotel" -> Amenity.HotelOrMotel
    "kWasteDisposal" -> Amenity.WasteDisposal
    "kCoffee" -> Amenity.CoffeeShop
    "kFirePit" -> Amenity.FirePit
    "kParking" -> Amenity.Parking
    "kChemicalToiletDisposal" -> Amenity.ChemicalToiletDisposal
    "kRefreshments" -> Amenity.Refreshments
    "kKiosk" -> Amenity.Kiosk
    "kStore" -> Amenity.Shop
    "kCampingArea" -> Amenity.CampingArea
    "kRepairAmenity" -> Amenity.Repair
    "kLaundry" -> Amenity.Laundry
    "kHazmatAllowed" -> Amenity.HazmatAllowed
    "kFirstAid" -> Amenity.FirstAid
    "kTruckWash" -> Amenity.TruckWash
    "kReservableTruckStop" -> Amenity.ReservableTruckStop
    "kRefrigeratedVechilePowerSupply" -> Amenity.RefrigeratedVehiclePowerSupply
    "kCarWash" -> Amenity.CarWash
    "kDumpStation" -> Amenity.DumpStation
    "kWheelchairAccess" -> Amenity.WheelchairAccess
    "kATM" -> Amenity.Atm
    "kPicnicArea" -> Amenity.PicnicArea
    "kSecuredTruckStop" -> Amenity.SecuredTruckStop
    "kWifi" -> Amenity.Wifi
    "kEmergencyPhone" -> Amenity.EmergencyPhone
    "kCaravanPark" -> Amenity.CaravanPark
    "kPlayground" -> Amenity.Playground
    "kFastFood" -> Amenity.FastFood
    "kDrinkingWater" -> Amenity.DrinkingWater
    "kShoppingCenter" -> Amenity.ShoppingCenter
    "kRestaurant" -> Amenity.Restaurant
    "kPetrolStation" -> Amenity.GasStation
    "kShowers" -> Amenity.Showers
    "kAccessiblePublicRestroom" -> Amenity.AccessiblePublicRestroom
    "kPublicPhone" -> Amenity.PublicPhone
    "kPublicRestroom" -> Amenity.PublicRestroom
    else -> throw IllegalArgumentException("Unknown amenity type: $this")
}

/**
 * Wraps `standardId` as the standard category and passes `id` in its string form as the second
 * constructor argument.
 */
internal fun PoiCategoryJsonModel.toDomain(): CategoryId =
    CategoryId(
        StandardCategoryId(standardId),
        id.toString(),
    )

/**
 * Keeps input order and maps element by element, so the first unknown amenity key aborts with the
 * exception from `toAmenityType`.
 */
internal fun List<String>.toDomain(): List<Amenity> =
    map { amenity ->
        amenity.toAmenityType()
    }

/**
 * Only the first name is kept, and an empty list gives no names. Categories, brands and amenities
 * become sets, so duplicates collapse. Null opening hours or charging park stay null, and the
 * coordinate is returned beside the `Poi` rather than inside it.
 */
internal fun PoiJsonModel.toDomain(): Pair<Poi, GeoPoint> =
    Poi(
        names = if (names.isEmpty()) emptySet() else setOf(names.first()),
        categoryIds = categories.map(PoiCategoryJsonModel::toDomain).toSet(),
        brands = brands.map(::Brand).toSet(),
        openingHours = openingHours?.toDomain(),
        chargingPark = evChargingPark?.toDomain(),
        poiId = PoiId(poiId, DEFAULT_SOURCE),
        amenities = facilities.toDomain().toSet(),
    ) to GeoPoint(coordinate.latitude, coordinate.longitude)
