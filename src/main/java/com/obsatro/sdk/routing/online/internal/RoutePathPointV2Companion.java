/*
 * Exposes the RoutePathPointV2JsonModel serializer by delegating to that class's Companion.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class RoutePathPointV2Companion {
    public final KSerializer<RoutePathPointV2JsonModel> serializer() {
        return RoutePathPointV2JsonModel.Companion.serializer();
    }
}
