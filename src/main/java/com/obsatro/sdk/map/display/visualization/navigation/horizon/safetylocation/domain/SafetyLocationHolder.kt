/*
 * Pairs a safety location's model with the map primitives drawn for it.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.domain

internal class SafetyLocationHolder(
    val safetyLocationModel: SafetyLocationModel,
    val safetyLocationPrimitives: SafetyLocationPrimitives
)
