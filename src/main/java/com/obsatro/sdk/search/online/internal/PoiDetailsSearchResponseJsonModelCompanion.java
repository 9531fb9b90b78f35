package com.obsatro.sdk.search.online.internal;

import com.obsatro.sdk.search.online.internal.deserializer.model.poidetails.PoiDetailsSearchResponseJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

/**
 * Gives the serializer for PoiDetailsSearchResponseJsonModel; each call returns the same shared
 * INSTANCE.
 */
public final class PoiDetailsSearchResponseJsonModelCompanion {
    public final KSerializer<PoiDetailsSearchResponseJsonModel> serializer() {
        return PoiDetailsSearchResponseJsonModel$$serializer.INSTANCE;
    }
}
