package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.additionaldata.online.internal.model.AdditionalDataJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared serializer singleton, so repeated calls yield the same instance.
 */
public final class AdditionalDataCompanion {
    public final KSerializer<GeometryJsonModel> serializer() {
        return AdditionalDataJsonModel$$serializer.INSTANCE;
    }
}
