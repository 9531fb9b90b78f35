package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class PlugAndChargeSupportCompanion {
    /**
     * Returns the same generated serializer singleton on every call.
     */
    public final KSerializer<PlugAndChargeSupportJsonModel> serializer() {
        return PlugAndChargeSupportJsonModel.Companion.serializer();
    }
}
