/*
 * Returns the KSerializer for PoiDetailsSearchResponseJsonModel by delegating to that model's
 * static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class PoiDetailsSearchResponseJsonModelCompanion {
    public final KSerializer<PoiDetailsSearchResponseJsonModel> serializer() {
        return PoiDetailsSearchResponseJsonModel.Companion.serializer();
    }
}
