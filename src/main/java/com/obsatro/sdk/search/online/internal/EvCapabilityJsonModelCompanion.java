/*
 * Returns the KSerializer for EvCapabilityJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class EvCapabilityJsonModelCompanion {
    public final KSerializer<EvCapabilityJsonModel> serializer() {
        return EvCapabilityJsonModel.Companion.serializer();
    }
}
