/*
 * Decorates the delegate's result only on success; a failed Either passes through unchanged. Each
 * addition builds a new JsonObject from the previous one plus one key, replacing any key of that
 * name the style already had.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.infrastructure.DefaultStyleFormatter
import com.obsatro.sdk.map.display.vehicle.domain.VehicleRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Formats styles with [delegate] and adds what this map needs: the style transition used when
 * styles change smoothly, and, in the style metadata, the type of the vehicle restrictions are
 * shown for.
 */
internal class StyleFormatter(
    private val vehicleRepository: VehicleRepository,
    private val delegate: DefaultStyleFormatter,
    private val smoothStyleTransition: Boolean,
) : com.obsatro.sdk.map.display.style.infrastructure.StyleFormatter {

    override fun format(rawStyle: String, isDarkStyle: Boolean): Either<LoadingStyleFailure, JsonObject> =
        delegate.format(rawStyle, isDarkStyle).map { style ->
            var result = style
            // Example: with the flag on, the style gains transition {duration: 300, delay: 0},
            // replacing any transition the style defined.
            if (smoothStyleTransition) {
                result = JsonObject(
                    result + (
                        TRANSITION to buildJsonObject {
                            put(DURATION, TRANSITION_MILLIS)
                            put(DELAY, 0)
                        }
                        ),
                )
            }
            // The vehicle is read on each format call, so a change of vehicle shows in the next
            // style formatted; with no vehicle the metadata is left as it is.
            vehicleRepository.getVehicle()?.let { vehicle ->
                val metadata = result[METADATA]?.jsonObject.orEmpty()
                // Existing metadata keys are kept and only vehicle-type is set; missing metadata
                // starts as an empty object. jsonObject throws if metadata is present but is not
                // an object.
                result = JsonObject(result + (METADATA to JsonObject(metadata + (VEHICLE_TYPE to JsonPrimitive(vehicle.type.toString())))))
            }
            result
        }

    private companion object {
        const val TRANSITION = "transition"
        const val DURATION = "duration"
        const val DELAY = "delay"
        const val TRANSITION_MILLIS = 300
        const val METADATA = "metadata"
        const val VEHICLE_TYPE = "vehicle-type"
    }
}
