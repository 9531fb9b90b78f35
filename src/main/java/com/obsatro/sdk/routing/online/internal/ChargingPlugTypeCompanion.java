/*
 * Exposes the ChargingPlugTypeJsonModel serializer by delegating to that class's Companion.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingPlugTypeCompanion {
    public final KSerializer<ChargingPlugTypeJsonModel> serializer() {
        return ChargingPlugTypeJsonModel.Companion.serializer();
    }
}
