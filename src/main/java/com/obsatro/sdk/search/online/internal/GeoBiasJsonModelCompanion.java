/*
 * Returns the KSerializer for GeoBiasJsonModel by delegating to that model's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class GeoBiasJsonModelCompanion {
    public final KSerializer<GeoBiasJsonModel> serializer() {
        return GeoBiasJsonModel.Companion.serializer();
    }
}
