package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.ConnectorDetailsJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ConnectorDetailsJsonModelCompanion {
    /**
     * Returns the shared ConnectorDetailsJsonModel serializer instance, the same on every call.
     */
    public final KSerializer<ConnectorDetailsJsonModel> serializer() {
        return ConnectorDetailsJsonModel$$serializer.INSTANCE;
    }
}
