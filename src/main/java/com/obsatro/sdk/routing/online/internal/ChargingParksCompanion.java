/*
 * Exposes ChargingParks' serializer by delegating to that class's own Companion.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingParksCompanion {
    public final KSerializer<ChargingParks> serializer() {
        return ChargingParks.Companion.serializer();
    }
}
