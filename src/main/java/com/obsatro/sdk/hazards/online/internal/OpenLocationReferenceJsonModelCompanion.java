/*
 * Supplies a serializer typed for HazardRefJsonModel by returning the singleton generated for
 * OpenLocationReferenceJsonModel in the location response model package.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.infrastructure.response.model.location.OpenLocationReferenceJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class OpenLocationReferenceJsonModelCompanion {
    /**
     * Serializer for HazardRefJsonModel class.
     *
     * @return KSerializer For HazardRefJsonModel.
     */
    public final KSerializer<HazardRefJsonModel> serializer() {
        return OpenLocationReferenceJsonModel$$serializer.INSTANCE;
    }
}
