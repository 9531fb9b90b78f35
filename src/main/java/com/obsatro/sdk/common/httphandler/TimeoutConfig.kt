package com.obsatro.sdk.common.httphandler

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Timeouts of the requests of an [HttpHandler]; [Duration.ZERO] means no timeout.
 */
public data class TimeoutConfig(
    public val connectTimeout: Duration = 10.seconds,
    public val readTimeout: Duration = 10.seconds,
    public val writeTimeout: Duration = 10.seconds,
    public val callTimeout: Duration = Duration.ZERO,
)
