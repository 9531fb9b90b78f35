package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingConnectorJsonModelSerializer {

    public final KSerializer<ChargingConnectorJsonModel> serializer() {
        // Returns the ChargingConnectorJsonModel serializer rather than building a new
        // one per call.
        return ChargingConnectorJsonModel.Companion.serializer();
    }
}
