/*
 * Holds one vehicle profile as a mutable record that Gson reads and writes, and turns it into
 * vehicle data for the routing SDK. Type, region, toll profile name, restrictions and dimensions
 * come from JSON. isValid reports missing or out-of-range values and also fills a missing region
 * and toll profile name from the display name. buildVehicle packs speed, commercial flag,
 * dimensions, hazmat classes and tunnel code into one SDK Vehicle, while buildVehicleParameters
 * gives the same inputs as a flat property list. writeToFile saves the profile under a profiles
 * folder, and the companion maps vehicle types and toll names to drawable icons.
 */
package com.pelvorix.navigation.app

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Since
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import com.obsatro.quantity.Speed
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.Vehicle as SdkVehicle
import com.obsatro.sdk.vehicle.VehicleDimensions
import com.obsatro.sdk.vehicle.property.AdrTunnelRestrictionCodeProperty
import com.obsatro.sdk.vehicle.property.AxleWeightProperty
import com.obsatro.sdk.vehicle.property.HazmatClassesProperty
import com.obsatro.sdk.vehicle.property.HeightProperty
import com.obsatro.sdk.vehicle.property.IsCommercialProperty
import com.obsatro.sdk.vehicle.property.LengthProperty
import com.obsatro.sdk.vehicle.property.MaxSpeedProperty
import com.obsatro.sdk.vehicle.property.VehicleProperty
import com.obsatro.sdk.vehicle.property.WeightProperty
import com.obsatro.sdk.vehicle.property.WidthProperty
import java.io.File
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Every field has a default, so the class has a no-arg constructor and keys missing from the JSON
 * stay null, empty or false.
 */
class Profile {
    @SerializedName("type")
    @Since(1.0)
    var type: PTVVehicleType? = null

    @SerializedName("region")
    @Since(1.0)
    var region: PTVProfileRegion? = null

    /**
     * When null, isValid derives it from displayName or type, and tollVehicleToDrawable picks an
     * icon from it.
     */
    @SerializedName("tollProfileName")
    @Since(1.0)
    var tollProfileName: String? = null // EUR_TRAILER_TRUCK, EUR_TRUCK_40T, EUR_TRUCK_11_99T, EUR_TRUCK_7_49T, EUR_VAN, EUR_CAR, USA_8_SEMITRAILER_5AXLE, USA_5_DELIVERY, USA_1_PICKUP, AUS_HR_HEAVY_RIGID, AUS_MR_MEDIUM_RIGID, AUS_LCV_LIGHT_COMMERCIAL, IMEA_TRUCK_40T, IMEA_TRUCK_7_49T, IMEA_VAN, IMEA_CAR, BICYCLE, PEDESTRIAN

    @SerializedName("restrictions")
    @Since(1.0)
    var restrictions: PTVVehicleRestrictions? = null

    @SerializedName("dimensions")
    @Since(1.0)
    var dimensions: PTVVehicleDimensions? = null

    /**
     * isValid reports an empty name as missing, and its region and toll lookups match this text
     * exactly, with case and spacing.
     */
    @SerializedName("displayName")
    @Since(1.0)
    var displayName: String = ""

    /**
     * Gson skips fields marked Since 1.1 when it is built with a lower version; writeToFile passes
     * 1.1 to TemplateJson.
     */
    @SerializedName("default")
    @Since(1.1)
    var isDefault: Boolean = false

    @SerializedName("readOnly")
    @Since(1.1)
    var readOnly: Boolean = false

    @SerializedName("fromServer")
    @Since(1.1)
    var fromServer: Boolean = false

    /**
     * ignoreWeightRestrictions is only passed on to getVehicleDimensions. Restrictions that are
     * not set leave 0 km/h, not commercial, no hazmat classes and no tunnel code.
     */
    fun buildVehicle(ignoreWeightRestrictions: Boolean = false): SdkVehicle {
        // provide default/safe values, if not set use as no restrictions
        var maxSpeed: Speed = Speed.kilometersPerHour(0)
        var isCommercial = false
        var sdkDimensions: VehicleDimensions? = null
        var loadTypes: Set<HazmatClass> = emptySet()
        var ADRTunnelRestrictionCode: AdrTunnelRestrictionCode? = null

        this.dimensions?.let {
            sdkDimensions = it.getVehicleDimensions(ignoreWeightRestrictions)
        }

        this.restrictions?.let {
            // Speed takes whole km/h, so a stored 89.6 becomes 90 and 89.4 becomes 89.
            it.maxSpeedInKph?.let { speed -> maxSpeed = Speed.kilometersPerHour(speed.roundToInt()) }
            it.isCommercial?.let { commercial -> isCommercial = commercial }
            // This is assigned to a non-null Set, so a restrictions object always replaces the
            // empty default, even with an empty set.
            loadTypes = it.loadType
            it.adrTunnelRestrictionCode?.let { tunnelRestriction -> ADRTunnelRestrictionCode = tunnelRestriction }
        }

        // Only the fallback branch passes hazmat classes and the tunnel code; it covers Truck,
        // Bicycle, Pedestrian and a null type. Bus and Van pass dimensions, while Car, Motorcycle
        // and Taxi pass neither.
        return when (this.type) {
            PTVVehicleType.Bus -> SdkVehicle.Truck(maxSpeed, isCommercial = isCommercial, dimensions = sdkDimensions)
            PTVVehicleType.Car -> SdkVehicle.Car(maxSpeed, isCommercial = isCommercial)
            PTVVehicleType.Van -> SdkVehicle.Car(maxSpeed, isCommercial = isCommercial, dimensions = sdkDimensions)
            PTVVehicleType.Motorcycle -> SdkVehicle.Motorcycle(maxSpeed, isCommercial = isCommercial)
            PTVVehicleType.Taxi -> SdkVehicle.Car(maxSpeed, isCommercial = isCommercial)
            else -> SdkVehicle.Truck(
                maxSpeed,
                isCommercial = isCommercial,
                dimensions = sdkDimensions,
                hazmatClasses = loadTypes,
                adrTunnelRestrictionCode = ADRTunnelRestrictionCode)
        }
    }

    /**
     * Builds the list from the same inputs as buildVehicle and always starts with max speed and
     * the commercial flag. getVehicleDimensions is called with no argument, so its own default
     * applies.
     */
    fun buildVehicleParameters(): List<VehicleProperty> {
        val vehicleParameters = mutableListOf<VehicleProperty>()
        var maxSpeed: Speed = Speed.kilometersPerHour(0) // 0 means no restrictions!
        var isCommercial = false
        var sdkDimensions: VehicleDimensions? = null
        var loadTypes: Set<HazmatClass> = emptySet()
        var ADRTunnelRestrictionCode: AdrTunnelRestrictionCode? = null

        this.dimensions?.let {
            sdkDimensions = it.getVehicleDimensions()
        }

        this.restrictions?.let {
            it.maxSpeedInKph?.let { speed -> maxSpeed = Speed.kilometersPerHour(speed.roundToInt()) }
            it.isCommercial?.let { commercial -> isCommercial = commercial }
            loadTypes = it.loadType
            // Copying the nullable code directly gives the same result as buildVehicle, because a
            // null code keeps the null default.
            ADRTunnelRestrictionCode = it.adrTunnelRestrictionCode
        }

        when (this.type) {
            // A Bus gets the full list: speed, commercial flag, each non-null dimension, hazmat
            // classes only when the set is non-empty, and the tunnel code only when it is set. For
            // example, a bus with only height and width yields four properties.
            PTVVehicleType.Bus -> {
                vehicleParameters.apply {
                    add(MaxSpeedProperty(maxSpeed))
                    add(IsCommercialProperty(isCommercial))
                    sdkDimensions?.let { dimensions ->
                        dimensions.weight?.let { add(WeightProperty(it)) }
                        dimensions.height?.let { add(HeightProperty(it)) }
                        dimensions.length?.let { add(LengthProperty(it)) }
                        dimensions.width?.let { add(WidthProperty(it)) }
                        dimensions.axleWeight?.let { add(AxleWeightProperty(it)) }
                    }
                    if (loadTypes.isNotEmpty()) {
                        add(HazmatClassesProperty(loadTypes))
                    }
                    ADRTunnelRestrictionCode?.let {
                        add(AdrTunnelRestrictionCodeProperty(it))
                    }
                }
            }
            // Car, Motorcycle, Taxi and Van carry only speed and the commercial flag, so their
            // dimensions, loads and tunnel code never reach this list.
            PTVVehicleType.Car -> {
                vehicleParameters.apply {
                    add(MaxSpeedProperty(maxSpeed))
                    add(IsCommercialProperty(isCommercial))
                }
            }
            PTVVehicleType.Motorcycle -> {
                vehicleParameters.apply {
                    add(MaxSpeedProperty(maxSpeed))
                    add(IsCommercialProperty(isCommercial))
                }
            }
            PTVVehicleType.Taxi -> {
                vehicleParameters.apply {
                    add(MaxSpeedProperty(maxSpeed))
                    add(IsCommercialProperty(isCommercial))
                }
            }
            PTVVehicleType.Van -> {
                vehicleParameters.apply {
                    add(MaxSpeedProperty(maxSpeed))
                    add(IsCommercialProperty(isCommercial))
                }
            }
            else -> { // truck and all other types
                // Truck, Bicycle, Pedestrian and a null type all get the same list as Bus.
                vehicleParameters.apply {
                    add(MaxSpeedProperty(maxSpeed))
                    add(IsCommercialProperty(isCommercial))
                    sdkDimensions?.let { dimensions ->
                        dimensions.weight?.let { add(WeightProperty(it)) }
                        dimensions.height?.let { add(HeightProperty(it)) }
                        dimensions.length?.let { add(LengthProperty(it)) }
                        dimensions.width?.let { add(WidthProperty(it)) }
                        dimensions.axleWeight?.let { add(AxleWeightProperty(it)) }
                    }
                    if (loadTypes.isNotEmpty()) {
                        add(HazmatClassesProperty(loadTypes))
                    }
                    ADRTunnelRestrictionCode?.let {
                        add(AdrTunnelRestrictionCodeProperty(it))
                    }
                }
            }
        }
        return vehicleParameters
    }

    fun hasDimensions(): Boolean {
        return this.dimensions != null
    }

    /**
     * The return inside run leaves the whole function. So false is reached only when restrictions
     * is null; an existing object with all four values unset also returns false.
     */
    fun hasRestrictions(): Boolean {
        this.restrictions?.run {
            return (this.maxSpeedInKph != null
                    || this.isCommercial != null
                    || this.loadType.isNotEmpty()
                    || this.adrTunnelRestrictionCode != null)
        }
        return false
    }

    /**
     * Writes JSON to dir/profiles/name and creates the folder first if needed; the result of
     * mkdirs is not checked. With a null dir, File resolves profiles as a relative path.
     */
    fun writeToFile(dir: File?, name: String) {
        val profileDir = File(dir, "profiles").also { it.mkdirs() }
        val path = profileDir.absolutePath + "/" + name
        Utils.writeJsonFile(path, TemplateJson(this, 1.1))
    }

    /**
     * Returns an empty string for a valid profile, or the problems joined by commas. For example,
     * no type and an empty name give "type missing, displayName missing". A null region or toll
     * name is filled in here, so calling it changes what writeToFile would save later.
     */
    fun isValid(): String {
        var message = ""

        // Adds "<name> out of range" when the value lies outside the range scaled by factor.
        // Callers pass only values already checked for null, so the !! cannot throw here. With
        // factor 1000, a range bound of 40 is compared as 40000.
        fun checkRange(value: Double?, range: ClosedFloatingPointRange<Double>, name: String, factor: Int) {
            if (!(value!! >= range.start * factor && value <= range.endInclusive * factor)) {
                if (message.isNotEmpty()) {
                    message += ", "
                }
                message += "$name out of range"
            }
        }

        // Plain assignment is enough because this is the first check, so message is still empty
        // here.
        if (this.type == null) { message = "type missing" }

        if (this.region == null) { // derive a missing region from the display name
            // Only six exact names map to US or World; any other name gets All.
            this.region = when (this.displayName) {
                "US class 1 Pickup" -> PTVProfileRegion.US
                "US class 5 Delivery" -> PTVProfileRegion.US
                "US class 8 Semitrailer 5 Axle" -> PTVProfileRegion.US
                "Truck 40t" -> PTVProfileRegion.World
                "Truck 7.5t" -> PTVProfileRegion.World
                "Truck 12t" -> PTVProfileRegion.World
                else -> PTVProfileRegion.All
            }
        }

        if (this.tollProfileName == null) {
            // The display name wins over the type: a profile named "Bus" gets EUR_VAN, but a Bus
            // type with an unlisted name gets EUR_CAR. The type is used only for names outside the
            // list, and Truck, null and any other type end at EUR_TRAILER_TRUCK.
            this.tollProfileName = when (this.displayName) {
                "US class 1 Pickup" -> "USA_1_PICKUP"
                "US class 5 Delivery" -> "USA_5_DELIVERY"
                "US class 8 Semitrailer 5 Axle" -> "USA_8_SEMITRAILER_5AXLE"
                "Truck 40t" -> "EUR_TRUCK_40T"
                "Truck 7.5t" -> "EUR_TRUCK_7_49T"
                "Truck 12t" -> "EUR_TRUCK_11_99T"
                "Bus" -> "EUR_VAN"
                "Motorcycle" -> "EUR_CAR"
                "Car" -> "EUR_CAR"
                "Van" -> "EUR_VAN"
                "Taxi" -> "EUR_CAR"
                "Bicycle" -> "EUR_CAR"
                "Pedestrian" -> "EUR_CAR"
                else -> when (this.type) {
                    PTVVehicleType.Car -> "EUR_CAR"
                    PTVVehicleType.Van -> "EUR_VAN"
                    PTVVehicleType.Motorcycle -> "EUR_CAR"
                    PTVVehicleType.Taxi -> "EUR_CAR"
                    PTVVehicleType.Bus -> "EUR_CAR"
                    PTVVehicleType.Pedestrian -> "EUR_CAR"
                    PTVVehicleType.Bicycle -> "EUR_CAR"
                    null -> "EUR_TRAILER_TRUCK"
                    else -> "EUR_TRAILER_TRUCK"
                }
            }
        }

        // This runs after the region and toll fill-ins, so a missing name still leaves both fields
        // set before it is reported.
        if (this.displayName.isEmpty()) {
            if (message.isNotEmpty()) {
                message += ", "
            }
            message += "displayName missing"
        }

        // Each dimension is checked only when present. Weights are in kg and checked against
        // ranges scaled by 1000, while lengths use factor 1. The weight error says "weight", while
        // the other errors use the field names.
        this.dimensions?.let {
            it.weightInKg?.let { value -> checkRange(value, PTVVehicleDimensions.vehicleWeightRange, "weight", 1000) }
            it.axleWeightInKg?.let { value -> checkRange(value, PTVVehicleDimensions.vehicleAxleWeightRange, "axleWeightInKg", 1000) }
            it.lengthInMeter?.let { value -> checkRange(value, PTVVehicleDimensions.vehicleLengthRange, "lengthInMeter", 1) }
            it.widthInMeter?.let { value -> checkRange(value, PTVVehicleDimensions.vehicleWidthRange, "widthInMeter", 1) }
            it.heightInMeter?.let { value -> checkRange(value, PTVVehicleDimensions.vehicleHeightRange, "heightInMeter", 1) }
        }

        this.restrictions?.let {
            it.maxSpeedInKph?.let { value -> checkRange(value, PTVVehicleRestrictions.vehicleSpeedRange, "maxSpeedInKph", 1) }
        }

        return message
    }

    companion object {
        /**
         * Used only for lookup; Gson leaves static and transient fields out by default, so this
         * map stays out of profile JSON.
         */
        @Transient
        private val vehicleToIcon = mapOf(
            PTVVehicleType.Truck to R.drawable.profile_truck,
            PTVVehicleType.Van to R.drawable.profile_van,
            PTVVehicleType.Bus to R.drawable.profile_bus,
            PTVVehicleType.Car to R.drawable.profile_car,
            PTVVehicleType.Taxi to R.drawable.profile_taxi,
            PTVVehicleType.Motorcycle to R.drawable.profile_motorcycle,
            PTVVehicleType.Bicycle to R.drawable.profile_bicycle,
            PTVVehicleType.Pedestrian to R.drawable.profile_pedestrian
        )

        /**
         * Keys are the toll names held in tollProfileName; every USA_ and AUS_ entry uses the
         * truck icon.
         */
        private val tollVehicleToIcon = mapOf(
            "EUR_TRAILER_TRUCK" to R.drawable.profile_truck,
            "EUR_TRUCK_40T" to R.drawable.profile_truck,
            "EUR_TRUCK_11_99T" to R.drawable.profile_truck,
            "EUR_TRUCK_7_49T" to R.drawable.profile_truck,
            "EUR_VAN" to R.drawable.profile_van,
            "EUR_CAR" to R.drawable.profile_car,
            "USA_8_SEMITRAILER_5AXLE" to R.drawable.profile_truck,
            "USA_5_DELIVERY" to R.drawable.profile_truck,
            "USA_1_PICKUP" to R.drawable.profile_truck,
            "AUS_HR_HEAVY_RIGID" to R.drawable.profile_truck,
            "AUS_MR_MEDIUM_RIGID" to R.drawable.profile_truck,
            "AUS_LCV_LIGHT_COMMERCIAL" to R.drawable.profile_truck,
            "IMEA_TRUCK_40T" to R.drawable.profile_truck,
            "IMEA_TRUCK_7_49T" to R.drawable.profile_truck,
            "IMEA_VAN" to R.drawable.profile_van,
            "IMEA_CAR" to R.drawable.profile_car,
            "BICYCLE" to R.drawable.profile_bicycle,
            "PEDESTRIAN" to R.drawable.profile_pedestrian
        )

        /**
         * A null type, or one missing from the map, yields the truck icon.
         */
        fun vehicleTypeDrawable(type: PTVVehicleType?): Int {
            return type?.let { vehicleToIcon[it] } ?: R.drawable.profile_truck
        }

        /**
         * Lookups are exact, so any name not in the map, including a lowercase spelling, falls
         * back to the truck icon.
         */
        fun tollVehicleToDrawable(type: String): Int {
            return tollVehicleToIcon.getOrElse(type) { R.drawable.profile_truck }
        }
    }
}
