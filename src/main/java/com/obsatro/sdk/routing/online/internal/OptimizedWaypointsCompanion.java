package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.information.OptimizedWaypointsJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class OptimizedWaypointsCompanion {
    /**
     * Returns the same generated serializer singleton on every call.
     */
    public final KSerializer<OptimizedWaypointsJsonModel> serializer() {
        return OptimizedWaypointsJsonModel$$serializer.INSTANCE;
    }
}
