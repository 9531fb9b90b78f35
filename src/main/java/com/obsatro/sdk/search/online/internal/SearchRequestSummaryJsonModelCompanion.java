package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.SearchRequestSummaryJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class SearchRequestSummaryJsonModelCompanion {
    /**
     * Returns the shared SearchRequestSummaryJsonModel serializer instance, the same on every
     * call.
     */
    public final KSerializer<SearchRequestSummaryJsonModel> serializer() {
        return SearchRequestSummaryJsonModel$$serializer.INSTANCE;
    }
}
