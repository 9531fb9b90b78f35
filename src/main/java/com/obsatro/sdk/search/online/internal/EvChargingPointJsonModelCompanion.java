/*
 * Returns the KSerializer for EvChargingPointJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class EvChargingPointJsonModelCompanion {
    public final KSerializer<EvChargingPointJsonModel> serializer() {
        return EvChargingPointJsonModel.Companion.serializer();
    }
}
