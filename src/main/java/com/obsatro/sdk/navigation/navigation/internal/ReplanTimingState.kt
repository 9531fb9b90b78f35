package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.time.SystemTimeProvider

/**
 * Class responsible for keeping track of replanning timing.
 * @param timeProvider The time provider responsible for getting the real time ticks
 */
internal class ReplanTimingState(
    internal val timeProvider: SystemTimeProvider,
) {
    /**  Returns a boolean indicating whether replanning is pending or not. **/
    internal var isPending = false

    /**  Stores off the last time at which replanning was executed. **/
    internal var lastReplanTime: Long = 0
}
