/*
 * Returns SearchScope's lazy serializer, creating it on the first call, cast to KSerializer.
 */
package com.obsatro.sdk.search.online.internal;

import kotlinx.serialization.KSerializer;

public final class SearchScopeCompanion {
    public final KSerializer<SearchScope> serializer() {
        return (KSerializer)SearchScope.serializerLazy.getValue();
    }
}
