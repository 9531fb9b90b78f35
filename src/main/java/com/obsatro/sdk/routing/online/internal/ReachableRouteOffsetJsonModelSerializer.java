package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.description.ReachableRouteOffsetJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ReachableRouteOffsetJsonModelSerializer {

    public final KSerializer<ReachableRouteOffsetJsonModel> serializer() {
        // Returns the ReachableRouteOffsetJsonModel$$serializer INSTANCE rather than building a
        // new one per call.
        return ReachableRouteOffsetJsonModel$$serializer.INSTANCE;
    }
}
