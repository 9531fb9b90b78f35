/*
 * Returns the same ConnectorModel KSerializer as ConnectorDetailsJsonModelCompanion, via
 * ConnectorModel's Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class EvConnectorDetailsJsonModelCompanion {
    public final KSerializer<ConnectorModel> serializer() {
        return ConnectorModel.Companion.serializer();
    }
}
