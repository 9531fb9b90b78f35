package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class PointWaypointSerializer {

    /**
     * Returns the PointWaypoint serializer rather than building one per call.
     */
    public final KSerializer<PointWaypoint> serializer() {
        return PointWaypoint.Companion.serializer();
    }
}
