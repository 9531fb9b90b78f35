package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class PostRequestBodySerializer {

    /**
     * Returns the RouteLegJsonModel serializer rather than building one per call.
     */
    public final KSerializer<RouteLegJsonModel> serializer() {
        return RouteLegJsonModel.Companion.serializer();
    }
}
