package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.EvRouteJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class EvRouteJsonModelCompanion {
    /**
     * Returns the shared EvRouteJsonModel serializer instance, the same on every call.
     */
    public final KSerializer<EvRouteJsonModel> serializer() {
        return EvRouteJsonModel$$serializer.INSTANCE;
    }
}
