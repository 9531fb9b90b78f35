/*
 * Builds the UnitSystem protobuf message that the native text generator expects in serialized
 * form. Any value other than the three listed makes the conversion throw IllegalArgumentException.
 */
package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.protos.TextGeneration

/**
 * US units are the North American imperial system, UK units the British one.
 */
internal fun GuidanceUnitSystem.toProtoUnitSystem(): TextGeneration.UnitSystem =
    TextGeneration.UnitSystem.newBuilder()
        .setUnitSystem(
            when (this) {
                // A new unit system needs its own branch here, or it falls through to the throw.
                GuidanceUnitSystem.Metric -> TextGeneration.UnitSystem.Unit.kMetric
                GuidanceUnitSystem.Us -> TextGeneration.UnitSystem.Unit.kImperialNorthAmerica
                GuidanceUnitSystem.Uk -> TextGeneration.UnitSystem.Unit.kImperialUK
                else -> throw IllegalArgumentException("Unknown unit system $this.")
            },
        )
        .build()
