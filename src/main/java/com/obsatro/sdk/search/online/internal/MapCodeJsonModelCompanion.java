/*
 * Returns the KSerializer for MapCodeJsonModel by delegating to that model's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class MapCodeJsonModelCompanion {
    public final KSerializer<MapCodeJsonModel> serializer() {
        return MapCodeJsonModel.Companion.serializer();
    }
}
