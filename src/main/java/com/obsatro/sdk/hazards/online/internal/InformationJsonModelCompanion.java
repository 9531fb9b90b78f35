/*
 * Exposes the generated kotlinx.serialization serializer for InformationJsonModel through a
 * companion holder, returning one shared singleton.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.internal.InformationJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class InformationJsonModelCompanion {
    /**
     * Serializer for InformationJsonModel class.
     *
     * @return KSerializer for InformationJsonModel.
     */
    public final KSerializer<InformationJsonModel> serializer() {
        return InformationJsonModel$$serializer.INSTANCE;
    }
}
