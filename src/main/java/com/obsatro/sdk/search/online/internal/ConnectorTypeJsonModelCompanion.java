package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.ConnectorTypeJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class ConnectorTypeJsonModelCompanion {
    /**
     * Returns the ConnectorTypeJsonModel serializer, typed for ConnectorType2 values.
     */
    public final KSerializer<ConnectorType2> serializer() {
        return ConnectorTypeJsonModel$$serializer.INSTANCE;
    }
}
