package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class BrandSerializer {

    public final KSerializer<Brand> serializer() {
        // Returns the Brand serializer rather than building one per call.
        return Brand.Companion.serializer();
    }
}
