/*
 * Returns the KSerializer for SearchResultIdJsonModel by delegating to that model's static
 * Companion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class SearchResultIdJsonModelCompanion {
    public final KSerializer<SearchResultIdJsonModel> serializer() {
        return SearchResultIdJsonModel.Companion.serializer();
    }
}
