/*
 * Supplies the KSerializer for ConnectorModel from its Companion, the same one
 * EvConnectorDetailsJsonModelCompanion returns.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class ConnectorDetailsJsonModelCompanion {
    public final KSerializer<ConnectorModel> serializer() {
        return ConnectorModel.Companion.serializer();
    }
}
