/*
 * Exposes the ChargingParkLocationJsonModel serializer by delegating to that class's Companion.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingParkLocationCompanion {
    public final KSerializer<ChargingParkLocationJsonModel> serializer() {
        return ChargingParkLocationJsonModel.Companion.serializer();
    }
}
