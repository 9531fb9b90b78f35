package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.guidance.IconReferenceJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class IconReferenceJsonModelSerializer {

    public final KSerializer<IconReferenceJsonModel> serializer() {
        // Returns the IconReferenceJsonModel$$serializer INSTANCE rather than building a new one
        // per call.
        return IconReferenceJsonModel$$serializer.INSTANCE;
    }
}
