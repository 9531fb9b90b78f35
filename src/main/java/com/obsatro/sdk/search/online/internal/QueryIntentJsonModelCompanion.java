/*
 * Returns the KSerializer for QueryIntentJsonModel by delegating to that model's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class QueryIntentJsonModelCompanion {
    public final KSerializer<QueryIntentJsonModel> serializer() {
        return QueryIntentJsonModel.Companion.serializer();
    }
}
