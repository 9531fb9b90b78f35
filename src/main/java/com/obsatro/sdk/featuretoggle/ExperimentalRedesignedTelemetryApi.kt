package com.obsatro.sdk.featuretoggle

/**
 * This API is experimental - it is intended to support redesigned, remote-first telemetry in the Navigation SDK,
 * and can be deleted at any time.
 */
@RequiresOptIn(
    message = "This API is experimental. It may be changed in the future without notice.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * ERROR level plus binary retention: compile-time opt-in is enforced across module boundaries.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalRedesignedTelemetryApi
