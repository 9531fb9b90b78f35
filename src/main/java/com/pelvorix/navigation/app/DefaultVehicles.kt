/*
 * Defines the fixed set of preset vehicle profiles. Each entry holds a profile file name, a
 * vehicle type and region, an icon drawable and display name, optional physical dimensions and
 * driving restrictions, and a toll profile name. Kotlin builds all entries once, when the enum
 * class is first used, so every builder chain below runs at that point. Every truck entry supplies
 * dimensions and restrictions. Car, taxi, bus, van and motorcycle leave both null and use region
 * All.
 */
package com.pelvorix.navigation.app

/**
 * vehicleDimensions and vehicleRestrictions default to null. tollProfileName comes after them, so
 * entries that skip them must pass it by name.
 */
enum class DefaultVehicles(
    val fileName: String, val vehicleType: PTVVehicleType, val profileRegion: PTVProfileRegion,
    val drawable: Int, val iconName: String, val vehicleDimensions: PTVVehicleDimensions? = null,
    val vehicleRestrictions: PTVVehicleRestrictions? = null, val tollProfileName: String
) {
    /**
     * Has no dimensions or restrictions, and shares the EUR_CAR toll profile with TAXI and
     * MOTORCYCLE.
     */
    CAR(
        "car.json", PTVVehicleType.Car, PTVProfileRegion.All,
        Profile.vehicleTypeDrawable(PTVVehicleType.Car), "Car", tollProfileName = "EUR_CAR"
    ),
    /**
     * Weighs 7500 kg with 2200 kg axle weight and a 90 km/h cap. This is the only entry whose
     * speed cap is above 80.
     */
    TRUCK75(
        "truck75.json", PTVVehicleType.Truck, PTVProfileRegion.World,
        Profile.vehicleTypeDrawable(PTVVehicleType.Truck), "Truck 7.5t",
        PTVVehicleDimensions.Builder()
            .weightInKg(7500.0)
            .heightInMeter(3.4)
            .widthInMeter(2.5)
            .lengthInMeter(7.2)
            .axleWeightInKg(2200.0)
            .build(),
        PTVVehicleRestrictions.Builder()
            .setMaxSpeedInKph(90.0)
            .setIsCommercial(true)
            .build(),
        tollProfileName = "EUR_TRUCK_7_49T"
    ),
    /**
     * The enum name reads 120, but the file is truck12.json and the weight is 11999 kg, one
     * kilogram under 12 t. That matches the EUR_TRUCK_11_99T toll profile name.
     */
    TRUCK120(
        "truck12.json", PTVVehicleType.Truck, PTVProfileRegion.World,
        Profile.vehicleTypeDrawable(PTVVehicleType.Truck), "Truck 12t",
        PTVVehicleDimensions.Builder()
            .weightInKg(11999.0)
            .heightInMeter(3.8)
            .widthInMeter(2.6)
            .lengthInMeter(10.0)
            .axleWeightInKg(8100.0)
            .build(),
        PTVVehicleRestrictions.Builder()
            .setMaxSpeedInKph(80.0)
            .setIsCommercial(true)
            .build(),
        tollProfileName = "EUR_TRUCK_11_99T"
    ),
    /**
     * The heaviest European entry at 40000 kg, 4.0 m high and 16.5 m long. Its file name,
     * truck40.json, differs from the enum name.
     */
    TRUCK400(
        "truck40.json", PTVVehicleType.Truck, PTVProfileRegion.World,
        Profile.vehicleTypeDrawable(PTVVehicleType.Truck), "Truck 40t",
        PTVVehicleDimensions.Builder()
            .weightInKg(40000.0)
            .heightInMeter(4.0)
            .widthInMeter(2.6)
            .lengthInMeter(16.5)
            .axleWeightInKg(11500.0)
            .build(),
        PTVVehicleRestrictions.Builder()
            .setMaxSpeedInKph(80.0)
            .setIsCommercial(true)
            .build(),
        tollProfileName = "EUR_TRUCK_40T"
    ),
    /**
     * Each US entry uses region US, sets only the commercial flag and leaves the maximum speed
     * unset. Their toll profile names repeat the enum names.
     */
    USA_1_PICKUP(
        "usa_1_pickup.json", PTVVehicleType.Truck, PTVProfileRegion.US,
        Profile.vehicleTypeDrawable(PTVVehicleType.Truck), "US class 1 Pickup",
        PTVVehicleDimensions.Builder()
            .weightInKg(2721.0)
            .heightInMeter(1.8)
            .widthInMeter(1.9)
            .lengthInMeter(5.4)
            .axleWeightInKg(1587.0)
            .build(),
        PTVVehicleRestrictions.Builder()
            .setIsCommercial(true)
            .build(),
        tollProfileName = "USA_1_PICKUP"
    ),
    /**
     * Weighs 8845 kg with 4460 kg axle weight; height, width and length are 3.65, 2.44 and 7.32 m.
     */
    USA_5_DELIVERY(
        "usa_5_delivery.json", PTVVehicleType.Truck, PTVProfileRegion.US,
        Profile.vehicleTypeDrawable(PTVVehicleType.Truck), "US class 5 Delivery",
        PTVVehicleDimensions.Builder()
            .weightInKg(8845.0)
            .heightInMeter(3.65)
            .widthInMeter(2.44)
            .lengthInMeter(7.32)
            .axleWeightInKg(4460.0)
            .build(),
        PTVVehicleRestrictions.Builder()
            .setIsCommercial(true)
            .build(),
        tollProfileName = "USA_5_DELIVERY"
    ),
    /**
     * The longest entry at 19.81 m, weighing 36287 kg with 10432 kg axle weight.
     */
    USA_8_SEMITRAILER_5AXLE(
        "usa_8_semitrailer_5axle.json", PTVVehicleType.Truck, PTVProfileRegion.US,
        Profile.vehicleTypeDrawable(PTVVehicleType.Truck), "US class 8 Semitrailer 5 Axle",
        PTVVehicleDimensions.Builder()
            .weightInKg(36287.0)
            .heightInMeter(4.11)
            .widthInMeter(2.59)
            .lengthInMeter(19.81)
            .axleWeightInKg(10432.0)
            .build(),
        PTVVehicleRestrictions.Builder()
            .setIsCommercial(true)
            .build(),
        tollProfileName = "USA_8_SEMITRAILER_5AXLE"
    ),
    /**
     * Has its own vehicle type, Taxi, but is tolled with the EUR_CAR profile.
     */
    TAXI(
        "taxi.json", PTVVehicleType.Taxi, PTVProfileRegion.All,
        Profile.vehicleTypeDrawable(PTVVehicleType.Taxi), "Taxi",
        tollProfileName = "EUR_CAR"
    ),
    /**
     * Uses the EUR_VAN toll profile, the same as VAN.
     */
    BUS(
        "bus.json", PTVVehicleType.Bus, PTVProfileRegion.All,
        Profile.vehicleTypeDrawable(PTVVehicleType.Bus), "Bus",
        tollProfileName = "EUR_VAN"
    ),
    VAN(
        "van.json", PTVVehicleType.Van, PTVProfileRegion.All,
        Profile.vehicleTypeDrawable(PTVVehicleType.Van), "Van",
        tollProfileName = "EUR_VAN"
    ),
    /**
     * Uses the Motorcycle vehicle type with the EUR_CAR toll profile and no dimensions.
     */
    MOTORCYCLE(
        "motorcycle.json", PTVVehicleType.Motorcycle, PTVProfileRegion.All,
        Profile.vehicleTypeDrawable(PTVVehicleType.Motorcycle), "Motorcycle",
        tollProfileName = "EUR_CAR"
    )
}
