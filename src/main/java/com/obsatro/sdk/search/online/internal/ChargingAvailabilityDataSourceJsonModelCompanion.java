/*
 * Gives callers the KSerializer for ChargingAvailabilityDataSourceJsonModel by delegating to that
 * model's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class ChargingAvailabilityDataSourceJsonModelCompanion {
    public final KSerializer<ChargingAvailabilityDataSourceJsonModel> serializer() {
        return ChargingAvailabilityDataSourceJsonModel.Companion.serializer();
    }
}
