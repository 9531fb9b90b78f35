package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

/**
 * Configuration for warning timing.
 *
 * @property earlyPhase Time range for early warning phase.
 * @property latePhase Time range for late warning phase.
 * @property confirmationPhase Time range for confirmation warning phase.
 */
data class WarningTimeConfig(
    val earlyPhase: ClosedRange<Duration>,
    val latePhase: ClosedRange<Duration>,
    val confirmationPhase: ClosedRange<Duration>,
)
