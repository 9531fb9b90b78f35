/*
 * Returns the KSerializer for EvRouteJsonModel by delegating to that model's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class EvRouteJsonModelCompanion {
    public final KSerializer<EvRouteJsonModel> serializer() {
        return EvRouteJsonModel.Companion.serializer();
    }
}
