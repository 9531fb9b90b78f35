/*
 * Exposes ChargingParkId's serializer by delegating to that class's own Companion.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingParkIdCompanion {
    public final KSerializer<ChargingParkId> serializer() {
        return ChargingParkId.Companion.serializer();
    }
}
