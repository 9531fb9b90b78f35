package com.obsatro.sdk.navigation.navigation.internal

/**
 * Common base type for Idle, Paused, Early and ConfirmChange events, and for the fork point
 * triggers.
 */
sealed class NavigationEvent2
