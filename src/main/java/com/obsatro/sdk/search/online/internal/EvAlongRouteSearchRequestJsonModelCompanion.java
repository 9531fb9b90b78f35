/*
 * Returns the KSerializer for EvAlongRouteSearchRequestJsonModel by delegating to that model's
 * static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class EvAlongRouteSearchRequestJsonModelCompanion {
    public final KSerializer<EvAlongRouteSearchRequestJsonModel> serializer() {
        return EvAlongRouteSearchRequestJsonModel.Companion.serializer();
    }
}
