/*
 * Returns the KSerializer for SearchRequestSummaryJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class SearchRequestSummaryJsonModelCompanion {
    public final KSerializer<SearchRequestSummaryJsonModel> serializer() {
        return SearchRequestSummaryJsonModel.Companion.serializer();
    }
}
