/*
 * Supplies the KSerializer for PolygonGeometryGeometryJsonModel. Both the model and its
 * $$serializer come from the model subpackage, and it returns the INSTANCE singleton, so every
 * call gets the same object.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.additionaldata.online.internal.model.PolygonGeometryGeometryJsonModel;
import com.obsatro.sdk.search.additionaldata.online.internal.model.PolygonGeometryGeometryJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class PolygonGeometryGeometryCompanion {
    public final KSerializer<PolygonGeometryGeometryJsonModel> serializer() {
        return PolygonGeometryGeometryJsonModel$$serializer.INSTANCE;
    }
}
