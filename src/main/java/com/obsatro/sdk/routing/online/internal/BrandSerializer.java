package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.Brand$$serializer;

import kotlinx.serialization.KSerializer;

public final class BrandSerializer {

    public final KSerializer<Brand2> serializer() {
        // Returns the Brand$$serializer INSTANCE rather than building one per call.
        return Brand$$serializer.INSTANCE;
    }
}
