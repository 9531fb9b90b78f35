/*
 * Exposes CategoryJsonModel's KSerializer by delegating to the model's static Companion field.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class CategoryJsonModelCompanion {
    public final KSerializer<CategoryJsonModel> serializer() {
        return CategoryJsonModel.Companion.serializer();
    }
}
