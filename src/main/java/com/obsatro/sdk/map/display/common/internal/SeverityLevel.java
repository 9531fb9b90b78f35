/*
 * Serializable five-level enum. The annotation names MagnitudeSerializer, and serializerLazy
 * builds a serializer from DefaultSupplier on first use.
 */
package com.obsatro.sdk.map.display.common.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable(
        with = MagnitudeSerializer.class
)
public enum SeverityLevel {
    UNKNOWN,
    MINOR,
    MODERATE,
    MAJOR,
    UNDEFINED;

    public static final SeverityLevelCompanion Companion = new SeverityLevelCompanion();
    /**
     * PUBLICATION mode keeps one result even if concurrent first calls each run the supplier.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DefaultSupplier.Companion.getInstance());
}
