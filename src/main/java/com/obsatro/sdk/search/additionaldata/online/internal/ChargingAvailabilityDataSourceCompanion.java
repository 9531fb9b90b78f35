/*
 * Forwards to the Companion of ChargingAvailabilityDataSourceJsonModel, imported from
 * search.online.internal, and returns the KSerializer that it provides.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.online.internal.ChargingAvailabilityDataSourceJsonModel;

import kotlinx.serialization.KSerializer;

public final class ChargingAvailabilityDataSourceCompanion {
    public final KSerializer<ChargingAvailabilityDataSourceJsonModel> serializer() {
        return ChargingAvailabilityDataSourceJsonModel.Companion.serializer();
    }
}
