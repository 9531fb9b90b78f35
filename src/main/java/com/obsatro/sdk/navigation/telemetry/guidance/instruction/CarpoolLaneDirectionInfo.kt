package com.obsatro.sdk.navigation.telemetry.guidance.instruction

/**
 * Side on which a carpool lane is entered or exited.
 */
enum class CarpoolLaneDirectionInfo {
    enterOnLeft,
    enterOnRight,
    exitOnLeft,
    exitOnRight,
}
