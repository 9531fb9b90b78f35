/*
 * Exposes the OptimizedWaypointsJsonModel serializer by delegating to that class's Companion.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlinx.serialization.KSerializer;

public final class OptimizedWaypointsCompanion {
    public final KSerializer<OptimizedWaypointsJsonModel> serializer() {
        return OptimizedWaypointsJsonModel.Companion.serializer();
    }
}
