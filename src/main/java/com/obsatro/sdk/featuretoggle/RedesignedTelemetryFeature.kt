package com.obsatro.sdk.featuretoggle

/**
 * Feature responsible for enabling redesigned, remote-first telemetry in the Navigation SDK.
 */
@ExperimentalRedesignedTelemetryApi
public object RedesignedTelemetryFeature : RuntimeFeature.Type
