package com.obsatro.sdk.location.time

import com.obsatro.sdk.location.AlphaExtendedLocationApi

/**
 * The time at which a location was determined.
 *
 * @property utcMilliseconds UTC time in milliseconds since the epoch.
 * @property monotonicNanoseconds monotonic time in nanoseconds since system boot.
 */
@AlphaExtendedLocationApi
data class Time(
    val utcMilliseconds: Long,
    val monotonicNanoseconds: Long,
)
