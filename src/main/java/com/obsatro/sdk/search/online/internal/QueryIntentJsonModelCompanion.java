package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.QueryIntentJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class QueryIntentJsonModelCompanion {
    /**
     * Returns the shared QueryIntentJsonModel serializer instance, the same on every call.
     */
    public final KSerializer<QueryIntentJsonModel> serializer() {
        return QueryIntentJsonModel$$serializer.INSTANCE;
    }
}
