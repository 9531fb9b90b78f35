package com.obsatro.sdk.navigation.horizon

/**
 * Defines how far the main path of the horizon is searched.
 */
public sealed interface PathSearchDistancePolicy
