package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.additionaldata.online.internal.model.GeoPointJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared serializer singleton used for GeoPointJsonModel2, so repeated calls yield the
 * same instance.
 */
public final class GeoPointJsonModelCompanion {
    public final KSerializer<GeoPointJsonModel2> serializer() {
        return GeoPointJsonModel$$serializer.INSTANCE;
    }
}
