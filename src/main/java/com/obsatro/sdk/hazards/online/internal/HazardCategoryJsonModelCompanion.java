/*
 * Exposes the kotlinx.serialization serializer for HazardCategoryJsonModel through a companion
 * holder, returning the generated singleton on every call.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.internal.HazardCategoryJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class HazardCategoryJsonModelCompanion {
    /**
     * Serializer for HazardCategoryJsonModel class.
     *
     * @return KSerializer For HazardCategoryJsonModel.
     */
    public final KSerializer<HazardCategoryJsonModel> serializer() {
        return HazardCategoryJsonModel$$serializer.INSTANCE;
    }
}
