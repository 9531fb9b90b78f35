/*
 * Exposes the generated kotlinx.serialization serializer for HazardJsonModel, returning one shared
 * instance on every call.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.internal.HazardJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class HazardJsonModelCompanion {
    /**
     * Serializer for HazardJsonModel class.
     *
     * @return KSerializer for HazardJsonModel.
     */
    public final KSerializer<HazardJsonModel> serializer() {
        return HazardJsonModel$$serializer.INSTANCE;
    }
}
