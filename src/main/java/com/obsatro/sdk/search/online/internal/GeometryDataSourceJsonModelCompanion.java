/*
 * Returns the KSerializer for GeometryDataSourceJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class GeometryDataSourceJsonModelCompanion {
    public final KSerializer<GeometryDataSourceJsonModel> serializer() {
        return GeometryDataSourceJsonModel.Companion.serializer();
    }
}
