package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ReachableRouteOffsetJsonModelSerializer {

    public final KSerializer<ReachableRouteOffsetJsonModel> serializer() {
        // Returns the ReachableRouteOffsetJsonModel serializer rather than building a
        // new one per call.
        return ReachableRouteOffsetJsonModel.Companion.serializer();
    }
}
