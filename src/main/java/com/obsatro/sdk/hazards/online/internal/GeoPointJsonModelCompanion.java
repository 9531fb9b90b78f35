/*
 * Supplies the serializer for GeoPointJsonModel2 by returning the singleton generated for
 * GeoPointJsonModel in the location response model package.
 */
package com.obsatro.sdk.hazards.online.internal;

import com.obsatro.sdk.hazards.online.infrastructure.response.model.location.GeoPointJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class GeoPointJsonModelCompanion {
    /**
     * Serializer for GeoPointJsonModel2 class.
     *
     * @return KSerializer For GeoPointJsonModel2.
     */
    public final KSerializer<GeoPointJsonModel2> serializer() {
        return GeoPointJsonModel$$serializer.INSTANCE;
    }
}
