/*
 * Returns EvSearchResponseJsonModel's kotlinx serializer by delegating to that model's own
 * companion object.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class EvPoiDetailsSearchResponseJsonModelCompanion {
    public final KSerializer<EvSearchResponseJsonModel> serializer() {
        return EvSearchResponseJsonModel.Companion.serializer();
    }
}
