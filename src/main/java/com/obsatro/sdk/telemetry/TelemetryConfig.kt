package com.obsatro.sdk.telemetry

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Configuration for the telemetry system to be passed to
 * [Telemetry.initialize] method.
 *
 * @property transport Used transport (see [Transport] interface).
 * @property locationCollectionPeriod Describes when should the location be resolved. Defaults to
 * 5 seconds.
 * @property transportPostPeriod Describes when should any [Event] be posted using
 * [Transport.post] method. Defaults to 60 seconds.
 */
class TelemetryConfig(
    val transport: Transport,
    val locationCollectionPeriod: Duration = 5.seconds,
    val transportPostPeriod: Duration = 60.seconds,
)
