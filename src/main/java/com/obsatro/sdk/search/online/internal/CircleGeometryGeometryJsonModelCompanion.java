package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.CircleGeometryGeometryJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class CircleGeometryGeometryJsonModelCompanion {
    /**
     * Returns the CircleGeometryGeometryJsonModel serializer, typed as a CircleGeometryJsonModel
     * serializer.
     */
    public final KSerializer<CircleGeometryJsonModel> serializer() {
        return CircleGeometryGeometryJsonModel$$serializer.INSTANCE;
    }
}
