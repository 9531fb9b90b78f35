package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ProvidersSerializer {

    /**
     * Returns the Providers serializer rather than building one per call.
     */
    public final KSerializer<Providers> serializer() {
        return Providers.Companion.serializer();
    }
}
