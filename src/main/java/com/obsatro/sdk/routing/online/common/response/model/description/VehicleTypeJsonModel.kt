package com.obsatro.sdk.routing.online.common.response.model.description

/**
 * Travel modes of the online routing service.
 *
 * @property content The value sent to the online routing service.
 */
internal enum class VehicleTypeJsonModel(val content: String) {
    CAR("car"),
    TRUCK("truck"),
    TAXI("taxi"),
    BUS("bus"),
    VAN("van"),
    MOTORCYCLE("motorcycle"),
    BICYCLE("bicycle"),
    PEDESTRIAN("pedestrian"),
}
