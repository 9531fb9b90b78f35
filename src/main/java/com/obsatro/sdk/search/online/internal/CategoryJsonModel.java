/*
 * Holds one category id decoded from JSON by kotlinx.serialization, with equals and hashCode based
 * on that id alone, so two instances with the same id are interchangeable as map keys.
 */
package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.CategoryJsonModel$$serializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CategoryJsonModel {
    /**
     * Shared companion whose serializer() exposes this class's KSerializer.
     */
    public static final CategoryJsonModelCompanion Companion = new CategoryJsonModelCompanion();
    public final int categoryId;

    // Deserialization constructor: fails when the required field is missing from the seen-fields mask.
    public CategoryJsonModel(int seenFields, int categoryId) {
        // Bit 0 of seenFields marks categoryId as present; e.g. seenFields 0 throws, while 1 or 3
        // passes and stores the id.
        if (1 != (seenFields & 1)) {
            CategoryJsonModel$$serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, CategoryJsonModel$$serializer.descriptor);
        }
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof CategoryJsonModel)) {
            return false;
        }

        // The id is the only field compared, matching hashCode.
        if(this.categoryId != ((CategoryJsonModel)other).categoryId) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.categoryId);
    }

    @Override
    public final String toString() {
        // The label reads id, not categoryId.
        return "CategoryJsonModel(id=" + this.categoryId + ")";
    }
}
