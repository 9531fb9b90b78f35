package com.obsatro.sdk.navigation.navigation.internal

/**
 * Configuration for warning timing.
 *
 * @property earlyPhase Time range for early warning phase.
 * @property latePhase Time range for late warning phase.
 * @property confirmationPhase Time range for confirmation warning phase.
 */
data class WarningTimeConfig(
    val earlyPhase: ClosedRange<Observation>,
    val latePhase: ClosedRange<Observation>,
    val confirmationPhase: ClosedRange<Observation>,
)
