package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.RouteStopJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class RouteStopCompanion {
    public final KSerializer<RouteStopJsonModel> serializer() {
        return RouteStopJsonModel$$serializer.INSTANCE;
    }
}
