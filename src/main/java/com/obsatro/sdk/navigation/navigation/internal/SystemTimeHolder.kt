/*
 * Wraps a SystemClockTimeProvider so it can be passed as one object.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider

internal class SystemTimeHolder(
    val systemTimeProvider: SystemClockTimeProvider,
)
