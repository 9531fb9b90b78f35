package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.RouteAvoid;

import kotlinx.serialization.KSerializer;

public final class RouteAvoidSerializer {

    public final KSerializer<RouteAvoid> serializer() {
        // Returns the RouteAvoid serializer rather than building one per call.
        return RouteAvoid.Companion.serializer();
    }
}
