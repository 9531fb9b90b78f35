/*
 * Turns SDK routing options into the values written into online routing request JSON, with one
 * stateless `when` mapper per option type and separate route-type and traffic mappers for the
 * Genesis and Orbis models. Calls share no state and can come in any order. Unmatched values go to
 * an `else` branch, which defaults traffic to off and vehicles to CAR. For route type, weather
 * source, consumption adaptation, hazmat class and avoid type it throws IllegalArgumentException.
 */
package com.obsatro.sdk.routing.online.common.response.mapper

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.routing.online.common.model.description.VehicleLoadJsonModel
import com.obsatro.sdk.routing.online.common.response.model.Rectangle
import com.obsatro.sdk.routing.online.common.response.model.calculation.AvoidAreas
import com.obsatro.sdk.routing.online.common.response.model.description.AvoidTypeJsonModel
import com.obsatro.sdk.routing.online.common.response.model.description.RouteTypeGenesisJsonModel
import com.obsatro.sdk.routing.online.common.response.model.description.RouteTypeOrbisJsonModel
import com.obsatro.sdk.routing.online.common.response.model.description.VehicleTypeJsonModel
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.obsatro.sdk.routing.options.calculation.ConsiderTraffic
import com.obsatro.sdk.routing.options.calculation.ConsumptionAdaptationType
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.options.calculation.WeatherSource
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.VehicleType

/**
 * Matches with `is`, so any instance of a RouteType subtype maps, whatever data it carries;
 * anything else throws IllegalArgumentException.
 */
internal fun RouteType.toGenesisJsonModel() = when (this) {
    is RouteType.Fast -> RouteTypeGenesisJsonModel.FAST
    is RouteType.Short -> RouteTypeGenesisJsonModel.SHORT
    is RouteType.Efficient -> RouteTypeGenesisJsonModel.EFFICIENT
    is RouteType.Thrilling -> RouteTypeGenesisJsonModel.THRILLING
    else -> throw IllegalArgumentException("Invalid route type.")
}

/**
 * Genesis takes traffic as a boolean string: Yes gives "true", and No or any other value gives
 * "false", so this never throws.
 */
internal fun ConsiderTraffic.toGenesisJsonModel(): String = when (this) {
    ConsiderTraffic.Yes -> "true"
    ConsiderTraffic.No -> "false"
    else -> "false"
}

/**
 * Unknown vehicle types fall back to CAR instead of failing, so a new VehicleType is sent as a car
 * until a branch is added here.
 */
internal fun VehicleType.toJsonModel(): VehicleTypeJsonModel = when (this) {
    VehicleType.Car -> VehicleTypeJsonModel.CAR
    VehicleType.Truck -> VehicleTypeJsonModel.TRUCK
    VehicleType.Taxi -> VehicleTypeJsonModel.TAXI
    VehicleType.Bus -> VehicleTypeJsonModel.BUS
    VehicleType.Van -> VehicleTypeJsonModel.VAN
    VehicleType.Motorcycle -> VehicleTypeJsonModel.MOTORCYCLE
    VehicleType.Bicycle -> VehicleTypeJsonModel.BICYCLE
    VehicleType.Pedestrian -> VehicleTypeJsonModel.PEDESTRIAN
    else -> VehicleTypeJsonModel.CAR
}

/**
 * The wire name differs from the SDK name: Vehicle is sent as "userSpecified"; any other source
 * throws IllegalArgumentException.
 */
internal fun WeatherSource.toJsonModel(): String = when (this) {
    WeatherSource.Vehicle -> "userSpecified"
    WeatherSource.Forecast -> "forecast"
    else -> throw IllegalArgumentException("Unsupported weather source.")
}

/**
 * Only OutsideTemperature has a wire value; every other adaptation type throws.
 */
internal fun ConsumptionAdaptationType.toJsonModel(): String = when (this) {
    ConsumptionAdaptationType.OutsideTemperature -> "outsideTemperature"
    else -> throw IllegalArgumentException("Unsupported consumption adaptation type.")
}

/**
 * The three intl classes map to OTHER_HAZMAT loads and the nine UN classes to UN_HAZMAT_CLASS_1 to
 * 9; any other value throws.
 */
internal fun HazmatClass.toJsonModel(): VehicleLoadJsonModel = when (this) {
    HazmatClass.intlGeneral -> VehicleLoadJsonModel.OTHER_HAZMAT_GENERAL
    HazmatClass.intlExplosive -> VehicleLoadJsonModel.OTHER_HAZMAT_EXPLOSIVE
    HazmatClass.intlHarmfulToWater -> VehicleLoadJsonModel.OTHER_HAZMAT_HARMFUL_TO_WATER
    HazmatClass.unClass1Explosive -> VehicleLoadJsonModel.UN_HAZMAT_CLASS_1
    HazmatClass.unClass2Gas -> VehicleLoadJsonModel.UN_HAZMAT_CLASS_2
    HazmatClass.unClass3FlammableLiquid -> VehicleLoadJsonModel.UN_HAZMAT_CLASS_3
    HazmatClass.unClass4FlammableSolid -> VehicleLoadJsonModel.UN_HAZMAT_CLASS_4
    HazmatClass.unClass5Oxidizing -> VehicleLoadJsonModel.UN_HAZMAT_CLASS_5
    HazmatClass.unClass6Toxic -> VehicleLoadJsonModel.UN_HAZMAT_CLASS_6
    HazmatClass.unClass7Radioactive -> VehicleLoadJsonModel.UN_HAZMAT_CLASS_7
    HazmatClass.unClass8Corrosive -> VehicleLoadJsonModel.UN_HAZMAT_CLASS_8
    HazmatClass.unClass9Misc -> VehicleLoadJsonModel.UN_HAZMAT_CLASS_9
    else -> throw IllegalArgumentException("Unsupported load type.")
}

internal fun AvoidType.toJsonModel(): AvoidTypeJsonModel = when (this) {
    AvoidType.TollRoads -> AvoidTypeJsonModel.TOLL_ROADS
    AvoidType.Motorways -> AvoidTypeJsonModel.MOTORWAYS
    AvoidType.Ferries -> AvoidTypeJsonModel.FERRIES
    AvoidType.UnpavedRoads -> AvoidTypeJsonModel.UNPAVED_ROADS
    AvoidType.CarPools -> AvoidTypeJsonModel.CAR_POOLS
    AvoidType.AlreadyUsedRoads -> AvoidTypeJsonModel.ALREADY_USED_ROADS
    AvoidType.BorderCrossings -> AvoidTypeJsonModel.BORDER_CROSSINGS
    AvoidType.Tunnels -> AvoidTypeJsonModel.TUNNELS
    AvoidType.CarTrains -> AvoidTypeJsonModel.CAR_TRAINS
    AvoidType.LowEmissionZones -> AvoidTypeJsonModel.LOW_EMISSION_ZONES
    else -> throw IllegalArgumentException("Unsupported avoid type. It can't be converted to JSON model.")
}

/**
 * Returns null for a null set and for an empty one, so an empty AvoidAreas is never built;
 * otherwise each box becomes one Rectangle, e.g. two boxes give two rectangles in the set's
 * iteration order.
 */
internal fun mapAvoidAreas(avoidAreas: Set<GeoBoundingBox>?): AvoidAreas? {
    if (avoidAreas.isNullOrEmpty()) {
        return null
    }
    return AvoidAreas(avoidAreas.map { Rectangle.fromBoundingBox(it) })
}

internal fun RouteType.toOrbisJsonModel() = when (this) {
    is RouteType.Fast -> RouteTypeOrbisJsonModel.FAST
    is RouteType.Short -> RouteTypeOrbisJsonModel.SHORT
    is RouteType.Efficient -> RouteTypeOrbisJsonModel.EFFICIENT
    is RouteType.Thrilling -> RouteTypeOrbisJsonModel.THRILLING
    else -> throw IllegalArgumentException("Invalid route type.")
}

/**
 * Orbis takes a traffic mode string instead of a boolean: Yes gives "live", and No or anything
 * else gives "historical".
 */
internal fun ConsiderTraffic.toOrbisJsonModel(): String = when (this) {
    ConsiderTraffic.Yes -> "live"
    ConsiderTraffic.No -> "historical"
    else -> "historical"
}
