package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.SearchResultIdJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class SearchResultIdJsonModelCompanion {
    /**
     * Returns the shared SearchResultIdJsonModel serializer instance, the same on every call.
     */
    public final KSerializer<SearchResultIdJsonModel> serializer() {
        return SearchResultIdJsonModel$$serializer.INSTANCE;
    }
}
