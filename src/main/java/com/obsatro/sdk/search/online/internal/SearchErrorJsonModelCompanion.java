package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.SearchErrorJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class SearchErrorJsonModelCompanion {
    /**
     * Returns the shared SearchErrorJsonModel serializer instance, the same on every call.
     */
    public final KSerializer<SearchErrorJsonModel> serializer() {
        return SearchErrorJsonModel$$serializer.INSTANCE;
    }
}
