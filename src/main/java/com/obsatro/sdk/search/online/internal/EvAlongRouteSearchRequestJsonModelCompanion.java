package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.EvAlongRouteSearchRequestJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

/**
 * Gives the serializer for EvAlongRouteSearchRequestJsonModel; each call returns the same shared
 * INSTANCE.
 */
public final class EvAlongRouteSearchRequestJsonModelCompanion {
    public final KSerializer<EvAlongRouteSearchRequestJsonModel> serializer() {
        return EvAlongRouteSearchRequestJsonModel$$serializer.INSTANCE;
    }
}
