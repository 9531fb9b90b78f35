/*
 * Returns the KSerializer for GeometrySearchResponseJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class GeometrySearchResponseJsonModelCompanion {
    public final KSerializer<GeometrySearchResponseJsonModel> serializer() {
        return GeometrySearchResponseJsonModel.Companion.serializer();
    }
}
