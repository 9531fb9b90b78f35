package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.calculation.PointWaypoint$$serializer;

import kotlinx.serialization.KSerializer;

public final class PointWaypointSerializer {

    /**
     * Returns the PointWaypoint$$serializer INSTANCE rather than building one per call.
     */
    public final KSerializer<PointWaypointJsonModel> serializer() {
        return PointWaypoint$$serializer.INSTANCE;
    }
}
