/*
 * Lists three serializable replacement reasons, with a serializer created lazily from
 * PlanningReasonSerializerProvider.INSTANCE and reached through a static Companion.
 */
package com.obsatro.sdk.routing.online.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum ReplacementReason {
    Blockage,
    BetterProposal,
    OutOfRange;

    public static final ReplacementReasonCompanion Companion = new ReplacementReasonCompanion();
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PlanningReasonSerializerProvider.INSTANCE);

    ReplacementReason() {
    }
}
