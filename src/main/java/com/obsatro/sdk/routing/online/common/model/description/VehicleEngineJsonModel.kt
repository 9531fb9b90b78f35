package com.obsatro.sdk.routing.online.common.model.description

/**
 * Engine types of the online routing service.
 *
 * @property content The value sent to the online routing service.
 */
internal enum class VehicleEngineJsonModel(val content: String) {
    COMBUSTION("combustion"),
    ELECTRIC("electric"),
}
