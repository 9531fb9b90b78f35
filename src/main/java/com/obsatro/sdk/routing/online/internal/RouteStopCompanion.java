package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class RouteStopCompanion {
    public final KSerializer<RouteStopJsonModel> serializer() {
        return RouteStopJsonModel.Companion.serializer();
    }
}
