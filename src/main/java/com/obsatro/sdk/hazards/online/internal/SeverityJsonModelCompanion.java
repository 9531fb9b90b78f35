/*
 * Supplies a serializer typed for HazardSeveritySerializer by returning the singleton generated
 * for SeverityJsonModel in the information response model package.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.infrastructure.response.model.information.SeverityJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class SeverityJsonModelCompanion {
    /**
     * Serializer for HazardSeveritySerializer class.
     *
     * @return KSerializer For HazardSeveritySerializer.
     */
    public final KSerializer<HazardSeveritySerializer> serializer() {
        return SeverityJsonModel$$serializer.INSTANCE;
    }
}
