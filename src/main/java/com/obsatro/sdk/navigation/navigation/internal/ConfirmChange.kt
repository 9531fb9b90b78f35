package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

/**
 * Equality follows Duration's own rules; hashCode matches it.
 */
data class ConfirmChange(
    val remainingDuration: Duration,
) : NavigationEvent2()
