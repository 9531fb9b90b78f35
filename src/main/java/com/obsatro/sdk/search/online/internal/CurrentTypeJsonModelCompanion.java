/*
 * Returns the KSerializer for CurrentTypeJsonModel by delegating to that model's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class CurrentTypeJsonModelCompanion {
    public final KSerializer<CurrentTypeJsonModel> serializer() {
        return CurrentTypeJsonModel.Companion.serializer();
    }
}
