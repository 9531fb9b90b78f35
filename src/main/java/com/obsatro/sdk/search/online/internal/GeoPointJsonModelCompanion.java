/*
 * Returns GeoPointJsonModel's KSerializer via that model's Companion; GeoPointJsonModel2 also
 * holds an instance of this class.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class GeoPointJsonModelCompanion {
    public final KSerializer<GeoPointJsonModel> serializer() {
        return GeoPointJsonModel.Companion.serializer();
    }
}
