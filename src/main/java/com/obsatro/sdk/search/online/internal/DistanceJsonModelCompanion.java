/*
 * Returns DistanceJsonModel's KSerializer through the Companion instance set in that class's
 * static initializer.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class DistanceJsonModelCompanion {
    public final KSerializer<DistanceJsonModel> serializer() {
        return DistanceJsonModel.Companion.serializer();
    }
}
