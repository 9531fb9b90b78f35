/*
 * Returns the KSerializer for DetailedErrorJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class DetailedErrorJsonModelCompanion {
    public final KSerializer<DetailedErrorJsonModel> serializer() {
        return DetailedErrorJsonModel.Companion.serializer();
    }
}
