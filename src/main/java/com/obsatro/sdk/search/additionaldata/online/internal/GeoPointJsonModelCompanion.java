package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.online.internal.GeoPointJsonModel;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared serializer singleton of GeoPointJsonModel, the model GeoPointJsonModel2
 * mirrors, so repeated calls yield the same instance.
 */
public final class GeoPointJsonModelCompanion {
    public final KSerializer<GeoPointJsonModel> serializer() {
        return GeoPointJsonModel.Companion.serializer();
    }
}
