/*
 * Serializable enum of three search scopes whose serializer is created once, on first use, and
 * read through SearchScopeCompanion.
 */
package com.obsatro.sdk.search.online.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum SearchScope {
    LOCAL,
    ALTERNATIVE,
    INTERNATIONAL;

    public static final SearchScopeCompanion Companion;
    public static final Lazy serializerLazy;

    static {
        Companion = new SearchScopeCompanion();
        // PUBLICATION mode lets racing first reads each run MapCodeTypeSerializerProvider, but
        // every reader sees the single value stored first.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MapCodeTypeSerializerProvider.INSTANCE);
    }
}
