/*
 * Lists three style reload modes and makes them serializable with kotlinx.serialization.
 */
package com.obsatro.sdk.map.display.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum StyleReloadMode {
    PURGE,
    SUBSTITUTE,
    ANIMATE;

    public static final StyleReloadModeSerializers Companion = new StyleReloadModeSerializers();
    /**
     * Built on first use; under PUBLICATION, threads that race may each build one, but only the
     * first result is kept.
     */
    public static final Lazy serializerLazy =
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ReloadModeSerializerProvider());
}
