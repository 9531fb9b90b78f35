package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.replanning.ReplanningRetryPolicy
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class ExponentialBackoffRetryPolicy(
    /**
     * This caps every delay returned.
     */
    val maxDelay: Duration,
) : ReplanningRetryPolicy {

    /**
     * Delay grows as 2^retry seconds, capped at the maximum delay; no delay for non-positive retries.
     */
    override fun calculateRetryDelay(retry: Int): Duration =
        // A retry count of zero or below yields a zero delay and never reaches the power step.
        if (retry <= 0) {
            Duration.ZERO
        } else {
            // For example, retry 3 gives 2^3 * 1000 = 8000 ms, and with a 5 s cap it returns 5000
            // ms. For a huge retry, the cast from double saturates at Long.MAX_VALUE, and the cap
            // then bounds the result.
            (2.0.pow(retry) * 1000L).toLong().coerceAtMost(maxDelay.inWholeMilliseconds).milliseconds
        }
}
