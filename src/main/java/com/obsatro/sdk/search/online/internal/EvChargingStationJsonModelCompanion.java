/*
 * Returns the KSerializer for EvChargingStationJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class EvChargingStationJsonModelCompanion {
    public final KSerializer<EvChargingStationJsonModel> serializer() {
        return EvChargingStationJsonModel.Companion.serializer();
    }
}
