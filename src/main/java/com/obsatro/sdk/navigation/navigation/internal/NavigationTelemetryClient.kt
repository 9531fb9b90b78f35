package com.obsatro.sdk.navigation.navigation.internal

/**
 * The telemetry reporter of the navigation session.
 */
internal typealias NavigationTelemetryClient = RouteTelemetryReporter
