/*
 * Builds a StubAttribute from a protobuf PathStub, passing arc key, child path id, dead-end flag
 * and probability positionally, and converting turnAngle to degrees.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.PathStubOuterClass.PathStub
import com.obsatro.quantity.Angle.Companion.degrees
import com.obsatro.sdk.navigation.horizon.attributes.StubAttribute

@Suppress("DEPRECATION")
internal fun PathStub.toStubAttribute(): StubAttribute =
    StubAttribute(
        arcKey,
        childPathId,
        isDeadEnd,
        probability,
        turnAngle.degrees()
    )
