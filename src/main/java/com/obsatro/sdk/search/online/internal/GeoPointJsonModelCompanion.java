package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.GeoPointJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class GeoPointJsonModelCompanion {
    /**
     * Returns the GeoPointJsonModel serializer, typed for GeoPointJsonModel2 values.
     */
    public final KSerializer<GeoPointJsonModel2> serializer() {
        return GeoPointJsonModel$$serializer.INSTANCE;
    }
}
