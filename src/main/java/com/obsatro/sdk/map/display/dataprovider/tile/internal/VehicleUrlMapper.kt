/*
 * Converts a Vehicle to one comma-separated travel-mode-profile string and back. Encoding fills
 * TRAVEL_MODE_PROFILE_TEMPLATE by replacing each key name with that vehicle's value. Decoding
 * walks the same keys in the same order, cuts one value off the front of the remaining text for
 * each key, and hands it to decodeVehicleParameter, which updates one shared VehicleParams. Hazmat
 * classes are written as class numbers, looked up through IntlHazmatClass and DangerousGoodsClass.
 * Both load-type lists are wrapped in brackets so that their inner commas are not read as field
 * separators.
 */
package com.obsatro.sdk.map.display.dataprovider.tile.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Weight
import com.obsatro.sdk.map.display.dataprovider.internal.DangerousGoodsClass
import com.obsatro.sdk.map.display.dataprovider.internal.IntlHazmatClass
import com.obsatro.sdk.map.display.dataprovider.internal.VehicleParams
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.CargoCapable
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleDimensions
import com.obsatro.sdk.vehicle.VehicleType

@Suppress("TooManyFunctions")
internal object VehicleUrlMapper {
    private const val TRAVEL_MODE_PARAM_NAME = "travelMode"

    /**
     * Each key is also the placeholder text that encoding replaces with String.replace. A key that
     * occurs inside another key, or inside a value substituted before it, would be replaced there
     * as well.
     */
    private const val VEHICLE_WEIGHT_PARAM_NAME = "vehicleWeight"
    private const val VEHICLE_AXLE_WEIGHT_PARAM_NAME = "vehicleAxleWeight"
    private const val VEHICLE_NUMBER_OF_AXLE_PARAM_NAME = "numberOfAxles"
    private const val VEHICLE_LENGTH_PARAM_NAME = "vehicleLength"
    private const val VEHICLE_WIDTH_PARAM_NAME = "vehicleWidth"
    private const val VEHICLE_HEIGHT_PARAM_NAME = "vehicleHeight"
    private const val GENERAL_LOAD_TYPE = "generalLoadType"
    private const val DANGEROUS_GOODS_LOAD_TYPE = "dangerousGoodsLoadType"
    private const val ADR_CATEGORY = "adrCategory"

    // The order of keys must be reflected in encodeVehicleToTravelModeProfile and decodeVehicleFromTravelModeProfile
    private const val TRAVEL_MODE_PROFILE_TEMPLATE =
        "$TRAVEL_MODE_PARAM_NAME,$VEHICLE_WEIGHT_PARAM_NAME,$VEHICLE_AXLE_WEIGHT_PARAM_NAME,$VEHICLE_NUMBER_OF_AXLE_PARAM_NAME," +
            "$VEHICLE_LENGTH_PARAM_NAME,$VEHICLE_WIDTH_PARAM_NAME,$VEHICLE_HEIGHT_PARAM_NAME,$GENERAL_LOAD_TYPE," +
            "$DANGEROUS_GOODS_LOAD_TYPE,$ADR_CATEGORY"

    /**
     * Keys in template order; decoding reads values purely by position in this list.
     */
    private val TRAVEL_MODE_PROFILE_PARAMETERS = TRAVEL_MODE_PROFILE_TEMPLATE.split(",")

    /**
     * Reads metres as a Double, so "4.5" gives 4.5 m. Empty or non-numeric text gives null.
     */
    private fun String.asDistance(): Distance? = toDoubleOrNull()?.let { Distance.meters(it) }
    /**
     * Reads whole kilograms as an Int, so "12000" gives 12000 kg, while "12000.5" or "" gives
     * null.
     */
    private fun String.asWeight() = toIntOrNull()?.let(Weight::kilograms)
    /**
     * Passes null to fromId when the text is not an integer.
     */
    private fun String.asVehicleRestrictionTravelMode() =
        VehicleRestrictionsTravelMode.fromId(toIntOrNull())
    /**
     * The vehicle hazmat class whose toString is [name], or `null` for an unknown name.
     */
    private fun hazmatClassNamed(name: String): HazmatClass? =
        listOf(
            HazmatClass.unClass1Explosive,
            HazmatClass.unClass2Gas,
            HazmatClass.unClass3FlammableLiquid,
            HazmatClass.unClass4FlammableSolid,
            HazmatClass.unClass5Oxidizing,
            HazmatClass.unClass6Toxic,
            HazmatClass.unClass7Radioactive,
            HazmatClass.unClass8Corrosive,
            HazmatClass.unClass9Misc,
            HazmatClass.intlGeneral,
            HazmatClass.intlExplosive,
            HazmatClass.intlHarmfulToWater,
        ).firstOrNull { it.toString() == name }

    /**
     * Matches the enum name case-insensitively. Encoding writes the name itself, so an encoded
     * code decodes back to itself; empty text gives null.
     */
    private fun String.asAdrTunnelRestrictionCode() =
        AdrTunnelRestrictionCode.values().find {
            it.name.equals(this, ignoreCase = true)
        }
    /**
     * For bracket-stripped text such as "3,8", each number is matched to a DangerousGoodsClass by
     * classNumber and then to a HazmatClass by name. Non-integers and unknown numbers are dropped,
     * and "" yields an empty list.
     */
    private fun String.asDangerousLoadTypes() =
        split(",")
            .mapNotNull(String::toIntOrNull)
            .mapNotNull { intValue ->
                DangerousGoodsClass.values().find { it.classNumber == intValue }
            }
            .mapNotNull { hazmatClassNamed(it.hazmatClass) }
            .toList()
    /**
     * Same chain as asDangerousLoadTypes, but numbers are resolved through IntlHazmatClass.
     */
    private fun String.asGeneralLoadTypes() =
        split(",")
            .mapNotNull(String::toIntOrNull)
            .mapNotNull { intValue ->
                IntlHazmatClass.values().find { it.classNumber == intValue }
            }
            .mapNotNull { hazmatClassNamed(it.hazmatClass) }
            .toList()

    /**
     * Applies one key/value pair to vehicleParams and returns that same instance. Each dimension
     * branch rebuilds VehicleDimensions, copies the other five fields and replaces one. An
     * unparsable value therefore sets that field to null instead of keeping the earlier value.
     * Keys outside the template are ignored.
     */
    private fun decodeVehicleParameter(
        paramName: String,
        paramValue: String,
        vehicleParams: VehicleParams,
    ) = vehicleParams.apply {
        when (paramName) {
            VEHICLE_WEIGHT_PARAM_NAME -> {
                val newWeight = paramValue.asWeight()
                dimensions = VehicleDimensions(
                    newWeight,
                    dimensions.axleWeight,
                    dimensions.length,
                    dimensions.width,
                    dimensions.height,
                    dimensions.numberOfAxles,
                )
            }
            VEHICLE_AXLE_WEIGHT_PARAM_NAME -> {
                val newValue = paramValue.asWeight()
                dimensions = VehicleDimensions(
                    dimensions.weight,
                    newValue,
                    dimensions.length,
                    dimensions.width,
                    dimensions.height,
                    dimensions.numberOfAxles,
                )
            }
            VEHICLE_NUMBER_OF_AXLE_PARAM_NAME -> {
                val newValue = paramValue.toIntOrNull()
                dimensions = VehicleDimensions(
                    dimensions.weight,
                    dimensions.axleWeight,
                    dimensions.length,
                    dimensions.width,
                    dimensions.height,
                    newValue,
                )
            }
            VEHICLE_LENGTH_PARAM_NAME -> {
                val newValue = paramValue.asDistance()
                dimensions = VehicleDimensions(
                    dimensions.weight,
                    dimensions.axleWeight,
                    newValue,
                    dimensions.width,
                    dimensions.height,
                    dimensions.numberOfAxles,
                )
            }
            VEHICLE_WIDTH_PARAM_NAME -> {
                val newValue = paramValue.asDistance()
                dimensions = VehicleDimensions(
                    dimensions.weight,
                    dimensions.axleWeight,
                    dimensions.length,
                    newValue,
                    dimensions.height,
                    dimensions.numberOfAxles,
                )
            }
            VEHICLE_HEIGHT_PARAM_NAME -> {
                val newValue = paramValue.asDistance()
                dimensions = VehicleDimensions(
                    dimensions.weight,
                    dimensions.axleWeight,
                    dimensions.length,
                    dimensions.width,
                    newValue,
                    dimensions.numberOfAxles,
                )
            }
            TRAVEL_MODE_PARAM_NAME -> {
                travelMode = paramValue.asVehicleRestrictionTravelMode()
            }
            // Both load-type keys add to the same loadType list, so general and dangerous classes
            // end up merged, general ones first.
            GENERAL_LOAD_TYPE -> {
                loadType.addAll(paramValue.asGeneralLoadTypes())
            }
            DANGEROUS_GOODS_LOAD_TYPE -> {
                loadType.addAll(paramValue.asDangerousLoadTypes())
            }
            ADR_CATEGORY -> {
                adrTunnelRestrictionCode = paramValue.asAdrTunnelRestrictionCode()
            }
        }
    }

    /**
     * Consumes the text from the front, one value per key. With the empty general list in
     * "2,12000,,3,10.0,2.5,4.0,,[3,8],C", general reads "" and the rest becomes "[3,8],C".
     * Dangerous sees "[", strips it and reads up to "]," to get "3,8". ADR then gets "C".
     */
    private fun decodeVehicleParameters(encodedTravelModeProfile: String): VehicleParams {
        var encoded = encodedTravelModeProfile

        return VehicleParams().apply {
            TRAVEL_MODE_PROFILE_PARAMETERS.forEach { paramName ->
                val separator = when (paramName) {
                    // A bracketed list contains commas, so it must end at "]," instead of the
                    // first ",". An empty list was encoded as "" with no brackets and ends at the
                    // next comma.
                    GENERAL_LOAD_TYPE, DANGEROUS_GOODS_LOAD_TYPE -> {
                        if (encoded.startsWith("[")) {
                            encoded = encoded.removePrefix("[")
                            "],"
                        } else ","
                    }
                    else -> ","
                }
                // When the separator is absent, substringBefore and substringAfter both return the
                // whole remainder. The last key therefore reads everything that is left.
                val paramValue = encoded.substringBefore(separator)
                encoded = encoded.substringAfter(separator)
                decodeVehicleParameter(paramName, paramValue, this)
            }
        }
    }

    /**
     * The decoded travel mode picks the Vehicle subclass. Only Truck receives load types and the
     * ADR code, and Bicycle and Pedestrian drop dimensions. OTHER and an unparsed mode give null.
     */
    fun decodeVehicleFromTravelModeProfile(travelModeProfile: String): Vehicle? {
        val vehicleParams = decodeVehicleParameters(travelModeProfile)

        return when (vehicleParams.travelMode) {
            VehicleRestrictionsTravelMode.CAR -> Vehicle.Car(
                dimensions = vehicleParams.dimensions,
            )
            VehicleRestrictionsTravelMode.TRUCK -> Vehicle.Truck(
                dimensions = vehicleParams.dimensions,
                hazmatClasses = vehicleParams.loadType,
                adrTunnelRestrictionCode = vehicleParams.adrTunnelRestrictionCode,
            )
            VehicleRestrictionsTravelMode.TAXI -> Vehicle.Taxi(
                dimensions = vehicleParams.dimensions,
            )
            VehicleRestrictionsTravelMode.BUS -> Vehicle.Bus(
                dimensions = vehicleParams.dimensions,
            )
            VehicleRestrictionsTravelMode.VAN -> Vehicle.Van(
                dimensions = vehicleParams.dimensions,
            )
            VehicleRestrictionsTravelMode.MOTORCYCLE -> Vehicle.Motorcycle(
                dimensions = vehicleParams.dimensions,
            )
            VehicleRestrictionsTravelMode.BICYCLE -> Vehicle.Bicycle()
            VehicleRestrictionsTravelMode.PEDESTRIAN -> Vehicle.Pedestrian()
            VehicleRestrictionsTravelMode.OTHER -> null
            null -> null
        }
    }

    /**
     * Returns null for null or non-Motorized vehicles. For other vehicles every template key is
     * replaced, with missing values left as empty text, so a Car without dimensions gives its
     * travel-mode id followed by nine empty comma-separated fields. Weights are written as whole
     * kilograms to match the Int parse in asWeight. Distances are written as Double metres, e.g.
     * "10.0".
     */
    @Suppress("MaxLineLength")
    fun encodeVehicleToTravelModeProfile(vehicle: Vehicle?) =
        if (vehicle is Motorized) {
            // Each HazmatClass goes into whichever list has an enum entry with the same
            // hazmatClass string. A class with no match in an enum is simply left out of that
            // list.
            val generalLoadTypes = mapGeneralLoadType(vehicle).map { it.classNumber.toString() }
            val dangerousLoadTypes =
                mapDangerousGoodsLoadType(vehicle).map { it.classNumber.toString() }
            // Only CargoCapable vehicles carry an ADR code; all others write an empty field.
            val adrCategory = (vehicle as? CargoCapable)?.adrTunnelRestrictionCode?.name ?: ""
            TRAVEL_MODE_PROFILE_TEMPLATE
                .replace(
                    TRAVEL_MODE_PARAM_NAME,
                    mapFromCommonModel(vehicle.type).id.toString(),
                )
                .replace(
                    VEHICLE_WEIGHT_PARAM_NAME,
                    vehicle.dimensions?.weight?.inWholeKilograms()?.toString() ?: "",
                )
                .replace(
                    VEHICLE_AXLE_WEIGHT_PARAM_NAME,
                    vehicle.dimensions?.axleWeight?.inWholeKilograms()?.toString() ?: "",
                )
                .replace(
                    VEHICLE_NUMBER_OF_AXLE_PARAM_NAME,
                    vehicle.dimensions?.numberOfAxles?.toString() ?: "",
                )
                .replace(
                    VEHICLE_LENGTH_PARAM_NAME,
                    vehicle.dimensions?.length?.inMeters()?.toString() ?: "",
                )
                .replace(
                    VEHICLE_WIDTH_PARAM_NAME,
                    vehicle.dimensions?.width?.inMeters()?.toString() ?: "",
                )
                .replace(
                    VEHICLE_HEIGHT_PARAM_NAME,
                    vehicle.dimensions?.height?.inMeters()?.toString() ?: "",
                )
                .replace(
                    GENERAL_LOAD_TYPE,
                    if (generalLoadTypes.isNotEmpty()) generalLoadTypes.joinToString(
                        separator = ",",
                        prefix = "[",
                        postfix = "]",
                    ) else "",
                )
                .replace(
                    DANGEROUS_GOODS_LOAD_TYPE,
                    if (dangerousLoadTypes.isNotEmpty()) dangerousLoadTypes.joinToString(
                        separator = ",",
                        prefix = "[",
                        postfix = "]",
                    ) else "",
                )
                .replace(
                    ADR_CATEGORY,
                    adrCategory,
                )
        } else {
            null
        }

    /**
     * Compares by HazmatClass.toString(), the same key that hazmatClassNamed uses when decoding.
     */
    private fun mapGeneralLoadType(vehicle: Vehicle) =
        if (vehicle is CargoCapable) {
            vehicle.hazmatClasses.mapNotNull { hazmatClass ->
                IntlHazmatClass.values().find { it.hazmatClass == hazmatClass.toString() }
            }
        } else {
            emptyList()
        }

    /**
     * Same matching as mapGeneralLoadType, but against DangerousGoodsClass.
     */
    private fun mapDangerousGoodsLoadType(vehicle: Vehicle) =
        if (vehicle is CargoCapable) {
            vehicle.hazmatClasses.mapNotNull { hazmatClass ->
                DangerousGoodsClass.values().find { it.hazmatClass == hazmatClass.toString() }
            }
        } else {
            emptyList()
        }

    /**
     * Types not listed map to OTHER, which decoding turns into null, so such vehicles do not
     * round-trip.
     */
    private fun mapFromCommonModel(type: VehicleType) = when (type) {
        VehicleType.Car -> VehicleRestrictionsTravelMode.CAR
        VehicleType.Truck -> VehicleRestrictionsTravelMode.TRUCK
        VehicleType.Taxi -> VehicleRestrictionsTravelMode.TAXI
        VehicleType.Bus -> VehicleRestrictionsTravelMode.BUS
        VehicleType.Van -> VehicleRestrictionsTravelMode.VAN
        VehicleType.Motorcycle -> VehicleRestrictionsTravelMode.MOTORCYCLE
        VehicleType.Bicycle -> VehicleRestrictionsTravelMode.BICYCLE
        VehicleType.Pedestrian -> VehicleRestrictionsTravelMode.PEDESTRIAN
        else -> VehicleRestrictionsTravelMode.OTHER
    }

    /**
     * Not part of the template; neither encoding nor decoding here reads it.
     */
    const val TRAVEL_MODE_PROFILE = "travelModeProfile"
}
