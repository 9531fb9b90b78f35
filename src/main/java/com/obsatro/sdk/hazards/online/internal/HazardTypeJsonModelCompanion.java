/*
 * Gives callers the generated kotlinx.serialization serializer for HazardTypeJsonModel, always the
 * same shared singleton instance.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.internal.HazardTypeJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class HazardTypeJsonModelCompanion {
    /**
     * Serializer for HazardTypeJsonModel class.
     *
     * @return KSerializer for HazardTypeJsonModel.
     */
    public final KSerializer<HazardTypeJsonModel>

    serializer() {
        return HazardTypeJsonModel$$serializer.INSTANCE;
    }
}
