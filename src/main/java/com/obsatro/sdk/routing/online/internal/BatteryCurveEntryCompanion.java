package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.online.infrastructure.response.model.calculation.BatteryCurveEntryJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class BatteryCurveEntryCompanion {

    /**
     * Reached through BatteryCurveEntryJsonModel.Companion and returns the shared serializer
     * INSTANCE.
     */
    public final KSerializer<BatteryCurveEntryJsonModel> serializer() {
        return BatteryCurveEntryJsonModel$$serializer.INSTANCE;
    }
}
