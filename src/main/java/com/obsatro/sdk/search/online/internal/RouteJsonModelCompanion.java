/*
 * Returns the KSerializer for RouteJsonModel by delegating to that model's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class RouteJsonModelCompanion {
    public final KSerializer<RouteJsonModel> serializer() {
        return RouteJsonModel.Companion.serializer();
    }
}
