/*
 * Returns the serializer for PoiDetailsDataSourceJsonModel as the INSTANCE singleton of the
 * $$serializer class in the model subpackage.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.additionaldata.online.internal.model.PoiDetailsDataSourceJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class PoiDetailsDataSourceCompanion {
    public final KSerializer<PoiDetailsDataSourceJsonModel> serializer() {
        return PoiDetailsDataSourceJsonModel$$serializer.INSTANCE;
    }
}
