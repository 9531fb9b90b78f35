/*
 * Returns the KSerializer for SearchErrorJsonModel by delegating to that model's static Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class SearchErrorJsonModelCompanion {
    public final KSerializer<SearchErrorJsonModel> serializer() {
        return SearchErrorJsonModel.Companion.serializer();
    }
}
