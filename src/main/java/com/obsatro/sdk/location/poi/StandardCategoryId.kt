/*
 * Wraps a numeric category code in a value class with a public constructor, so any Int is
 * accepted. An instance compares equal to the companion constant with the same code: for example,
 * StandardCategoryId(7311) equals gasStation. There is no name lookup, so the generated toString
 * shows the raw code, such as StandardCategoryId(value=7311). The companion names a selection of
 * codes in alphabetical order of their names, mixing four-digit main categories with seven-digit
 * subcategories.
 */
package com.obsatro.sdk.location.poi

/**
 * A standard category of points of interest, identified by its numeric category code.
 * Codes of seven digits are subcategories: their first four digits are the main category.
 *
 * @property value the numeric category code.
 */
@JvmInline
public value class StandardCategoryId(public val value: Int) {

    /**
     * Each seven-digit code here reduces to a four-digit code that is also listed. Integer
     * division by 1000 drops the last three digits, so cafe's 9376002 becomes 9376, which is
     * cafePub. This reduction applies only to seven-digit values, because a four-digit code is
     * already a main category.
     */
    public companion object {
        public val airport: StandardCategoryId = StandardCategoryId(7383)
        public val amusementPark: StandardCategoryId = StandardCategoryId(9902)
        public val automotiveDealer: StandardCategoryId = StandardCategoryId(9910)
        /**
         * Sorted before cafePub by name, even though it is the subcategory of 9376.
         */
        public val cafe: StandardCategoryId = StandardCategoryId(9376002)
        public val cafePub: StandardCategoryId = StandardCategoryId(9376)
        public val campground: StandardCategoryId = StandardCategoryId(7360)
        public val carWash: StandardCategoryId = StandardCategoryId(9155)
        public val clubAssociation: StandardCategoryId = StandardCategoryId(9937)
        public val collegeUniversity: StandardCategoryId = StandardCategoryId(7377)
        public val company: StandardCategoryId = StandardCategoryId(9352)
        /**
         * Subcategory of shop: 9361009 / 1000 = 9361, and groceryStore at 9361023 shares that main
         * category.
         */
        public val convenienceStore: StandardCategoryId = StandardCategoryId(9361009)
        public val doctor: StandardCategoryId = StandardCategoryId(9373)
        public val electricVehicleChargingStation: StandardCategoryId = StandardCategoryId(7309)
        public val gasStation: StandardCategoryId = StandardCategoryId(7311)
        public val governmentOffice: StandardCategoryId = StandardCategoryId(7367)
        public val groceryStore: StandardCategoryId = StandardCategoryId(9361023)
        public val healthCareService: StandardCategoryId = StandardCategoryId(9663)
        public val hospital: StandardCategoryId = StandardCategoryId(7321)
        public val hotelMotel: StandardCategoryId = StandardCategoryId(7314)
        public val leisureCenter: StandardCategoryId = StandardCategoryId(9378)
        public val marijuanaDispensary: StandardCategoryId = StandardCategoryId(9364)
        public val marina: StandardCategoryId = StandardCategoryId(7347)
        public val market: StandardCategoryId = StandardCategoryId(7332)
        public val movieTheater: StandardCategoryId = StandardCategoryId(7342)
        public val nightlife: StandardCategoryId = StandardCategoryId(9379)
        public val openParkingArea: StandardCategoryId = StandardCategoryId(7369)
        /**
         * Subcategory of openParkingArea, since 7369002 / 1000 = 7369.
         */
        public val openTruckParkingArea: StandardCategoryId = StandardCategoryId(7369002)
        public val parkRecreationArea: StandardCategoryId = StandardCategoryId(9362)
        public val placeofWorship: StandardCategoryId = StandardCategoryId(7339)
        public val policeStation: StandardCategoryId = StandardCategoryId(7322)
        public val postOffice: StandardCategoryId = StandardCategoryId(7324)
        public val publicAmenity: StandardCategoryId = StandardCategoryId(9932)
        public val publicTransportationStop: StandardCategoryId = StandardCategoryId(9942)
        public val railroadStation: StandardCategoryId = StandardCategoryId(7380)
        public val repairShop: StandardCategoryId = StandardCategoryId(7310)
        public val residentialAccommodations: StandardCategoryId = StandardCategoryId(7303)
        public val restaurant: StandardCategoryId = StandardCategoryId(7315)
        public val school: StandardCategoryId = StandardCategoryId(7372)
        public val shop: StandardCategoryId = StandardCategoryId(9361)
        public val sportsCenter: StandardCategoryId = StandardCategoryId(7320)
        public val stadium: StandardCategoryId = StandardCategoryId(7374)
        /**
         * Subcategory of market, since 7332005 / 1000 = 7332.
         */
        public val supermarketsHypermarkets: StandardCategoryId = StandardCategoryId(7332005)
        public val theater: StandardCategoryId = StandardCategoryId(7318)
        public val touristAttraction: StandardCategoryId = StandardCategoryId(7376)
        /**
         * Subcategory of parkRecreationArea, since 9362032 / 1000 = 9362.
         */
        public val trails: StandardCategoryId = StandardCategoryId(9362032)
        public val truckStop: StandardCategoryId = StandardCategoryId(7358)
        public val vacationRental: StandardCategoryId = StandardCategoryId(7304)
        public val weighStation: StandardCategoryId = StandardCategoryId(7359)
        public val zooArboretumBotanicalGarden: StandardCategoryId = StandardCategoryId(9927)
    }
}
