/*
 * Forwards to the ChargingWaypoint companion to give callers that type's serializer.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingWaypointSerializer {

    public final KSerializer<ChargingWaypoint> serializer() {
        return ChargingWaypoint.Companion.serializer();
    }
}
