package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.EvConnectorDetailsJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class EvConnectorDetailsJsonModelCompanion {
    /**
     * Returns the shared EvConnectorDetailsJsonModel serializer, typed as a ConnectorModel
     * serializer.
     */
    public final KSerializer<ConnectorModel> serializer() {
        return EvConnectorDetailsJsonModel$$serializer.INSTANCE;
    }
}
