/*
 * Exposes the ChargingParkPaymentOptionJsonModel serializer by delegating to that class's own
 * Companion object.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingParkPaymentOptionCompanion {
    public final KSerializer<ChargingParkPaymentOptionJsonModel> serializer() {
        return ChargingParkPaymentOptionJsonModel.Companion.serializer();
    }
}
