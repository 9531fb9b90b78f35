/*
 * Wraps a vehicle type's JSON string in an inline value class, serialized as the bare string.
 * Predefined constants cover Car and Truck.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class VehicleTypeJsonModel(val content: String) {
    companion object {
        val CAR = VehicleTypeJsonModel("Car")
        val TRUCK = VehicleTypeJsonModel("Truck")
    }
}
