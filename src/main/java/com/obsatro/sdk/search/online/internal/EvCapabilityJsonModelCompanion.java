package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.EvCapabilityJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class EvCapabilityJsonModelCompanion {
    /**
     * Returns the shared EvCapabilityJsonModel serializer, typed as a CapabilityModel serializer.
     */
    public final KSerializer<CapabilityModel> serializer() {
        return EvCapabilityJsonModel$$serializer.INSTANCE;
    }
}
