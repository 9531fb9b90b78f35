package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.request.Providers$$serializer;

import kotlinx.serialization.KSerializer;

public final class ProvidersSerializer {

    /**
     * Returns the Providers$$serializer INSTANCE rather than building one per call.
     */
    public final KSerializer<Providers> serializer() {
        return Providers$$serializer.INSTANCE;
    }
}
