package com.obsatro.sdk.navigation.telemetry.guidance.instruction

/**
 * Type of the auto transport of an instruction.
 */
enum class AutoTransportTypeInfo {
    shipOrHovercraft,
    carTrain,
}
