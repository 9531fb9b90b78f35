package com.obsatro.sdk.navigation.navigation.internal

/**
 * The location relay that feeds the navigation session.
 */
internal typealias LocationSource = LocationListenerRelay
