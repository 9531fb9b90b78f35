/*
 * Exposes the ChargingPreferencesJsonModel serializer by delegating to that class's Companion.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingPreferencesCompanion {
    public final KSerializer<ChargingPreferencesJsonModel> serializer() {
        return ChargingPreferencesJsonModel.Companion.serializer();
    }
}
