package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.ChargingWaypoint$$serializer;

import kotlinx.serialization.KSerializer;

public final class ChargingWaypointSerializer {

    /**
     * Returns ChargingWaypoint$$serializer.INSTANCE instead of building a new serializer on each
     * call.
     */
    public final KSerializer<ChargingWaypointJsonModel> serializer() {
        return ChargingWaypoint$$serializer.INSTANCE;
    }
}
