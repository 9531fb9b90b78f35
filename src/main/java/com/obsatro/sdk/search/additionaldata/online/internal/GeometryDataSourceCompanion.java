/*
 * Returns the KSerializer for GeometryDataSourceJsonModel by asking that model's Companion,
 * imported from search.online.internal.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.online.internal.GeometryDataSourceJsonModel;

import kotlinx.serialization.KSerializer;

public final class GeometryDataSourceCompanion {
    public final KSerializer<GeometryDataSourceJsonModel> serializer() {
        return GeometryDataSourceJsonModel.Companion.serializer();
    }
}
