package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.PoiJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class PoiJsonModelCompanion {
    /**
     * Returns the PoiJsonModel serializer, typed for PoiJsonModel2 values.
     */
    public final KSerializer<PoiJsonModel2> serializer() {
        return PoiJsonModel$$serializer.INSTANCE;
    }
}
