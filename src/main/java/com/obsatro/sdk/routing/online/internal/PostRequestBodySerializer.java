package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.PostRequestBody$$serializer;

import kotlinx.serialization.KSerializer;

public final class PostRequestBodySerializer {

    /**
     * Returns the PostRequestBody$$serializer INSTANCE rather than building one per call.
     */
    public final KSerializer<RouteLegJsonModel> serializer() {
        return PostRequestBody$$serializer.INSTANCE;
    }
}
