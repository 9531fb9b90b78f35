/*
 * Serializable enum with four levels. Its serializer is built on first use through serializerLazy,
 * and CertaintyCompanion.serializer() reads it back.
 */
package com.obsatro.sdk.map.display.common.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum Certainty {
    CERTAIN,
    PROBABLE,
    RISK_OF,
    IMPROBABLE;

    public static final CertaintyCompanion Companion = new CertaintyCompanion();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but only one result is
     * kept and returned to every caller.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ProbabilityOfOccurrenceSerializerFactory.instance);
}
