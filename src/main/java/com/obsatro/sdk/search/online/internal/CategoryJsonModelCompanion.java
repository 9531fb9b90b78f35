package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.CategoryJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class CategoryJsonModelCompanion {
    /**
     * Returns the shared CategoryJsonModel serializer instance, the same on every call.
     */
    public final KSerializer<CategoryJsonModel> serializer() {
        return CategoryJsonModel$$serializer.INSTANCE;
    }
}
