/*
 * Converts a protobuf railway crossing into RailwayCrossingAttribute, keeping only its crossing
 * type.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.RailwayCrossingOuterClass.RailwayCrossing
import TomTom.NavKit.VehicleHorizon.Protobuf.RailwayCrossingOuterClass.RailwayCrossing.RailwayCrossingType
import com.obsatro.sdk.navigation.horizon.attributes.RailwayCrossingAttribute

/**
 * Convert vehicle horizon railway crossing attribute to [RailwayCrossingAttribute]
 *
 * @return [RailwayCrossingAttribute]
 */
@Suppress("MatchingDeclarationName")
internal fun RailwayCrossing.toRailwayCrossingAttribute(): RailwayCrossingAttribute =
    RailwayCrossingAttribute(
        type = railwayCrossingType.toAttributeType(),
    )

/**
 * Maps the three known protobuf crossing types by name. Any other constant throws
 * IllegalArgumentException naming that constant, so an unlisted value fails the whole conversion
 * instead of becoming Unknown.
 */
private fun RailwayCrossingType.toAttributeType(): RailwayCrossingAttribute.RailwayCrossingType =
    when (this) {
        // kUnknown is mapped explicitly, and this branch is the only way to get Unknown.
        RailwayCrossingType.kUnknown -> RailwayCrossingAttribute.RailwayCrossingType.Unknown
        RailwayCrossingType.kCrossingWithGates -> RailwayCrossingAttribute.RailwayCrossingType.CrossingWithGates
        RailwayCrossingType.kCrossingWithoutGates -> RailwayCrossingAttribute.RailwayCrossingType.CrossingWithoutGates
        else -> throw IllegalArgumentException("Unknown railway crossing type: $this in proto.")
    }
