package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.DetailedErrorJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class DetailedErrorJsonModelCompanion {
    /**
     * Returns the DetailedErrorJsonModel serializer, typed for DetailedErrorJsonModel2 values.
     */
    public final KSerializer<DetailedErrorJsonModel2> serializer() {
        return DetailedErrorJsonModel$$serializer.INSTANCE;
    }
}
