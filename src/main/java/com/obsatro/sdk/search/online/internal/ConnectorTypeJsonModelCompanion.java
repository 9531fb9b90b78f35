/*
 * Returns the KSerializer for ConnectorTypeJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class ConnectorTypeJsonModelCompanion {
    public final KSerializer<ConnectorTypeJsonModel> serializer() {
        return ConnectorTypeJsonModel.Companion.serializer();
    }
}
