package com.obsatro.sdk.routing.online.internal;


import kotlinx.serialization.KSerializer;

public final class RouteAvoidSerializer {

    public final KSerializer<RouteAvoid> serializer() {
        // Returns the RouteAvoid serializer rather than building one per call.
        return RouteAvoid.Companion.serializer();
    }
}
