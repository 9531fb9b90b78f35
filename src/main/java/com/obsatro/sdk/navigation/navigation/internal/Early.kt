package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

/**
 * Events whose durations are equal under Duration are equal; hashCode follows the same rule.
 */
data class Early(
    val fasterDuration: Duration,
) : NavigationEvent2()
