package com.obsatro.sdk.navigation.replanning

import com.obsatro.sdk.navigation.navigation.internal.ExponentialBackoffRetryPolicy
import kotlin.jvm.JvmStatic
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Providers for built-in [ReplanningRetryPolicy] implementations for route recalculation retry logic.
 *
 * The maximum delay of the default policy is configurable and can be provided by the user
 * (default is 10 seconds).
 *
 * Example usage:
 * ```kotlin
 * val retryPolicy = ReplanningRetryPolicyFactory.create(
 *     maxRetryDelay = 10.seconds
 * )
 * ```
 *
 * @see ReplanningRetryPolicy for details on the retry mechanism interface.
 */
object ReplanningRetryPolicyFactory {

    /** Default maximum delay between retries (10 seconds). */
    val DEFAULT_MAX_RETRY_DELAY = 10L.seconds

    /**
     * Creates a [ReplanningRetryPolicy].
     *
     * @param maxRetryDelay Maximum delay to ensure delays don't grow indefinitely
     * @return A configured retry policy.
     */
    @JvmStatic
    fun create(
        maxRetryDelay: Duration = DEFAULT_MAX_RETRY_DELAY,
    ): ReplanningRetryPolicy =
        ExponentialBackoffRetryPolicy(
            maxRetryDelay,
        )
}
