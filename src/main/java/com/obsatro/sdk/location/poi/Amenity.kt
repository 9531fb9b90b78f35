/*
 * Defines a closed set of point-of-interest facilities as a value class over an Int code. The
 * private constructor means the only instances are the constants in the companion object, and
 * toString turns each one back into its constant's name. Equality and hashing follow the wrapped
 * code, so a set such as Poi.amenities holds each facility once.
 */
package com.obsatro.sdk.location.poi

/**
 * A facility offered at a point of interest, such as showers or Wi-Fi at a truck stop.
 */
@JvmInline
public value class Amenity private constructor(private val value: Int) {

    /**
     * Maps the instance to the name of the companion constant with the same code. The when
     * compares by value, so any Amenity carrying code 6 prints as "Parking" however it was
     * obtained. The branches follow the companion order, and because every code is distinct, the
     * order of the checks does not change the result.
     */
    override fun toString(): String = when (this) {
        EvChargingStation -> "EvChargingStation"
        PlaceOfWorship -> "PlaceOfWorship"
        HotelOrMotel -> "HotelOrMotel"
        WasteDisposal -> "WasteDisposal"
        CoffeeShop -> "CoffeeShop"
        FirePit -> "FirePit"
        Parking -> "Parking"
        ChemicalToiletDisposal -> "ChemicalToiletDisposal"
        Refreshments -> "Refreshments"
        Kiosk -> "Kiosk"
        Shop -> "Shop"
        CampingArea -> "CampingArea"
        Repair -> "Repair"
        Laundry -> "Laundry"
        HazmatAllowed -> "HazmatAllowed"
        FirstAid -> "FirstAid"
        TruckWash -> "TruckWash"
        ReservableTruckStop -> "ReservableTruckStop"
        RefrigeratedVehiclePowerSupply -> "RefrigeratedVehiclePowerSupply"
        CarWash -> "CarWash"
        DumpStation -> "DumpStation"
        WheelchairAccess -> "WheelchairAccess"
        Atm -> "Atm"
        PicnicArea -> "PicnicArea"
        SecuredTruckStop -> "SecuredTruckStop"
        Wifi -> "Wifi"
        EmergencyPhone -> "EmergencyPhone"
        CaravanPark -> "CaravanPark"
        Playground -> "Playground"
        FastFood -> "FastFood"
        DrinkingWater -> "DrinkingWater"
        ShoppingCenter -> "ShoppingCenter"
        Restaurant -> "Restaurant"
        GasStation -> "GasStation"
        Showers -> "Showers"
        AccessiblePublicRestroom -> "AccessiblePublicRestroom"
        PublicPhone -> "PublicPhone"
        // This branch is required because the compiler cannot treat a when over a value class as
        // exhaustive. It yields an empty string.
        PublicRestroom -> "PublicRestroom"
        else -> ""
    }

    /**
     * Holds 38 instances, one per constant, with codes 0 through 37 assigned in declaration order.
     * A new amenity needs an unused code here and a matching branch in toString; without that
     * branch it prints as an empty string.
     */
    public companion object {
        public val EvChargingStation: Amenity = Amenity(0)
        public val PlaceOfWorship: Amenity = Amenity(1)
        public val HotelOrMotel: Amenity = Amenity(2)
        public val WasteDisposal: Amenity = Amenity(3)
        public val CoffeeShop: Amenity = Amenity(4)
        public val FirePit: Amenity = Amenity(5)
        public val Parking: Amenity = Amenity(6)
        public val ChemicalToiletDisposal: Amenity = Amenity(7)
        public val Refreshments: Amenity = Amenity(8)
        public val Kiosk: Amenity = Amenity(9)
        public val Shop: Amenity = Amenity(10)
        public val CampingArea: Amenity = Amenity(11)
        public val Repair: Amenity = Amenity(12)
        public val Laundry: Amenity = Amenity(13)
        public val HazmatAllowed: Amenity = Amenity(14)
        public val FirstAid: Amenity = Amenity(15)
        public val TruckWash: Amenity = Amenity(16)
        public val ReservableTruckStop: Amenity = Amenity(17)
        public val RefrigeratedVehiclePowerSupply: Amenity = Amenity(18)
        public val CarWash: Amenity = Amenity(19)
        public val DumpStation: Amenity = Amenity(20)
        public val WheelchairAccess: Amenity = Amenity(21)
        public val Atm: Amenity = Amenity(22)
        public val PicnicArea: Amenity = Amenity(23)
        public val SecuredTruckStop: Amenity = Amenity(24)
        public val Wifi: Amenity = Amenity(25)
        public val EmergencyPhone: Amenity = Amenity(26)
        public val CaravanPark: Amenity = Amenity(27)
        public val Playground: Amenity = Amenity(28)
        public val FastFood: Amenity = Amenity(29)
        public val DrinkingWater: Amenity = Amenity(30)
        public val ShoppingCenter: Amenity = Amenity(31)
        public val Restaurant: Amenity = Amenity(32)
        public val GasStation: Amenity = Amenity(33)
        public val Showers: Amenity = Amenity(34)
        public val AccessiblePublicRestroom: Amenity = Amenity(35)
        public val PublicPhone: Amenity = Amenity(36)
        public val PublicRestroom: Amenity = Amenity(37)
    }
}
