package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.RouteAvoid$$serializer;

import kotlinx.serialization.KSerializer;

public final class RouteAvoidSerializer {

    public final KSerializer<AvoidJsonModel> serializer() {
        // Returns the RouteAvoid$$serializer INSTANCE rather than building one per call.
        return RouteAvoid$$serializer.INSTANCE;
    }
}
