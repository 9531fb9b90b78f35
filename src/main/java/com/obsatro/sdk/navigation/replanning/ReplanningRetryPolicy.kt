package com.obsatro.sdk.navigation.replanning

import kotlin.time.Duration

/**
 * Decides how long to wait before the next attempt of a failed replanning.
 */
public interface ReplanningRetryPolicy {

    /**
     * The delay before the given retry.
     *
     * @param retry The number of the retry, starting at 1.
     * @return The delay to wait.
     */
    public fun calculateRetryDelay(retry: Int): Duration
}
