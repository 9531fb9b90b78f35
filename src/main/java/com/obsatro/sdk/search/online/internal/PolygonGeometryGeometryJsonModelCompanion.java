/*
 * Hands out the generated PolygonGeometryGeometryJsonModel$$serializer singleton as the
 * KSerializer for PolygonGeometryGeometryJsonModel, returning that INSTANCE directly rather than
 * asking a model Companion.
 */
package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.PolygonGeometryGeometryJsonModel;
import com.obsatro.sdk.search.online.internal.deserializer.model.PolygonGeometryGeometryJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class PolygonGeometryGeometryJsonModelCompanion {
    public final KSerializer<PolygonGeometryGeometryJsonModel> serializer() {
        return PolygonGeometryGeometryJsonModel$$serializer.INSTANCE;
    }
}
